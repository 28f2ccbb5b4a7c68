/*
 * Turns an Android layout resource id plus an inflated root view into the matching binding object
 * for this app's layouts. It also answers two reverse lookups: a root tag string back to its
 * layout resource id, and a numeric binding id to its name. A getDataBinder call goes from
 * resource id, through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, then to a switch on
 * that constant, then to an exact comparison of the view's tag string, and only then to a new
 * binding instance. The three tables are static, filled once by static initializers and only read
 * by the methods here. collectDependencies hands back two more mapper instances from other
 * packages, in a fresh list.
 */
package info.zalvevan.fbsp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import info.zalvevan.fbsp.databinding.CustomerOrderViewBindingImpl;
import info.zalvevan.fbsp.databinding.DeliveryAddressViewBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentActiveOrderBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentAddAddressBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentApplyPartnerBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentBindCardBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentChangeNicknameBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentChangePasswordBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentCommentMoreBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentCreateIdeasBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentCustomerOrderBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentDeliveryAddressBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentDistributionModeBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentEditCustomerBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentGoodsDetailsBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentIdentityAuthBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentLiveOrderDetailsBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentLiveSearchBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentLiveSearchDetailBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentMineMessageBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentMineMyOrderBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentMyAdvertBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentMyCollectionBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentMyCommisionBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentMyCommisionOrderBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentMyConsignBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentMyCustomerBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentMyIdeasBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentMyPartnerBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentMyProductBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentMySubBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentOnlineBankingBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentOrderConfirmBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentOrderStatusBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentOrderTrackingBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentPushMessageBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentResetPasswordBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentReturnGoodsDetailsBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentReturnGoodsListBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentSearchPartnerBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentSelectRefereeBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentShopInfoBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentSpreadPartnerBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentSwitchPartnerBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentSystemMessageDetailBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentUserPromotionBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentUserPushBindingImpl;
import info.zalvevan.fbsp.databinding.FragmentWebviewBindingImpl;
import info.zalvevan.fbsp.databinding.HomeLiveItemBindingImpl;
import info.zalvevan.fbsp.databinding.HomeLiveItemSmallBindingImpl;
import info.zalvevan.fbsp.databinding.HomeMainViewBindingImpl;
import info.zalvevan.fbsp.databinding.ItemGoodsDetailsCommentBindingImpl;
import info.zalvevan.fbsp.databinding.ItemGoodsListBindingImpl;
import info.zalvevan.fbsp.databinding.ItemLiveOrderListBindingImpl;
import info.zalvevan.fbsp.databinding.ItemOrderGoodsListBindingImpl;
import info.zalvevan.fbsp.databinding.ItemOrderGoodsOneBindingImpl;
import info.zalvevan.fbsp.databinding.ItemOrderSearchBindingImpl;
import info.zalvevan.fbsp.databinding.ItemReturnGoodsBindingImpl;
import info.zalvevan.fbsp.databinding.ItemReturnGoodsListBindingImpl;
import info.zalvevan.fbsp.databinding.ItemSelectNationBindingImpl;
import info.zalvevan.fbsp.databinding.ItemStoreItselfBindingImpl;
import info.zalvevan.fbsp.databinding.LiveEndViewBindingImpl;
import info.zalvevan.fbsp.databinding.LiveHostMessageItemBindingImpl;
import info.zalvevan.fbsp.databinding.LiveHostRoomGoodsItemBindingImpl;
import info.zalvevan.fbsp.databinding.LiveOrderViewBindingImpl;
import info.zalvevan.fbsp.databinding.LivePreRoomGoodsItemBindingImpl;
import info.zalvevan.fbsp.databinding.LivePreRoomGoodsListViewBindingImpl;
import info.zalvevan.fbsp.databinding.LiveRoomGoodsItemBindingImpl;
import info.zalvevan.fbsp.databinding.LiveRoomHeimingdanItemBindingImpl;
import info.zalvevan.fbsp.databinding.LiveRoomHostAddGoodsItemBindingImpl;
import info.zalvevan.fbsp.databinding.LiveRoomPreAddGoodsItemBindingImpl;
import info.zalvevan.fbsp.databinding.LiveRoomPreAddGoodsListViewBindingImpl;
import info.zalvevan.fbsp.databinding.LoginViewBindingImpl;
import info.zalvevan.fbsp.databinding.MatchListViewBindingImpl;
import info.zalvevan.fbsp.databinding.MyAdvertViewBindingImpl;
import info.zalvevan.fbsp.databinding.MyCollectionViewBindingImpl;
import info.zalvevan.fbsp.databinding.MyCommisionMainViewBindingImpl;
import info.zalvevan.fbsp.databinding.MyCommisionViewBindingImpl;
import info.zalvevan.fbsp.databinding.MyConsignViewBindingImpl;
import info.zalvevan.fbsp.databinding.MyCustomerBottomViewBindingImpl;
import info.zalvevan.fbsp.databinding.MyCustomerTopViewBindingImpl;
import info.zalvevan.fbsp.databinding.MyIdeasViewBindingImpl;
import info.zalvevan.fbsp.databinding.MyPartnerViewBindingImpl;
import info.zalvevan.fbsp.databinding.MyProductViewBindingImpl;
import info.zalvevan.fbsp.databinding.MySubBottomViewBindingImpl;
import info.zalvevan.fbsp.databinding.MySubViewBindingImpl;
import info.zalvevan.fbsp.databinding.OrderFromPartnerViewBindingImpl;
import info.zalvevan.fbsp.databinding.PartnerOrderViewBindingImpl;
import info.zalvevan.fbsp.databinding.SelectRefereeViewBindingImpl;
import info.zalvevan.fbsp.databinding.ShoppingCarViewBindingImpl;
import info.zalvevan.fbsp.databinding.ShoppingMainViewBindingImpl;
import info.zalvevan.fbsp.databinding.SwitchPartnerViewBindingImpl;
import info.zalvevan.fbsp.databinding.SystemMessageViewBindingImpl;
import info.zalvevan.fbsp.databinding.UserPromotionViewBindingImpl;
import info.zalvevan.fbsp.databinding.UserPushViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper lookups and keeps no instance state, so every instance answers
 * the same way and every result comes from the static tables. Adding a layout means changing
 * several places together: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the
 * single-view getDataBinder, and a put into InnerLayoutIdLookup. Leaving out the first put makes
 * getDataBinder return null for that layout. Leaving out only the case also gives null, after the
 * tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids, one per layout, that the switch in getDataBinder branches on; they run from 1 to 95
   * with no gaps or repeats. Only two properties matter. Each value must be distinct, since Java
   * rejects duplicate case labels. Each must be above zero, because SparseIntArray.get returns
   * zero for an absent key and getDataBinder reads zero as a layout it does not handle.
   * Renumbering is harmless as long as both hold.
   */
  private static final int LAYOUT_CUSTOMERORDERVIEW = 1;

  private static final int LAYOUT_DELIVERYADDRESSVIEW = 2;

  private static final int LAYOUT_FRAGMENTACTIVEORDER = 3;

  private static final int LAYOUT_FRAGMENTADDADDRESS = 4;

  private static final int LAYOUT_FRAGMENTAPPLYPARTNER = 5;

  private static final int LAYOUT_FRAGMENTBINDCARD = 6;

  private static final int LAYOUT_FRAGMENTCHANGENICKNAME = 7;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 8;

  private static final int LAYOUT_FRAGMENTCOMMENTMORE = 9;

  private static final int LAYOUT_FRAGMENTCREATEIDEAS = 10;

  private static final int LAYOUT_FRAGMENTCUSTOMERORDER = 11;

  private static final int LAYOUT_FRAGMENTDELIVERYADDRESS = 12;

  private static final int LAYOUT_FRAGMENTDISTRIBUTIONMODE = 13;

  private static final int LAYOUT_FRAGMENTEDITCUSTOMER = 14;

  private static final int LAYOUT_FRAGMENTGOODSDETAILS = 15;

  private static final int LAYOUT_FRAGMENTIDENTITYAUTH = 16;

  private static final int LAYOUT_FRAGMENTLIVEORDERDETAILS = 17;

  private static final int LAYOUT_FRAGMENTLIVESEARCH = 18;

  private static final int LAYOUT_FRAGMENTLIVESEARCHDETAIL = 19;

  private static final int LAYOUT_FRAGMENTMINEMESSAGE = 20;

  private static final int LAYOUT_FRAGMENTMINEMYORDER = 21;

  private static final int LAYOUT_FRAGMENTMYADVERT = 22;

  private static final int LAYOUT_FRAGMENTMYCOLLECTION = 23;

  private static final int LAYOUT_FRAGMENTMYCOMMISION = 24;

  private static final int LAYOUT_FRAGMENTMYCOMMISIONORDER = 25;

  private static final int LAYOUT_FRAGMENTMYCONSIGN = 26;

  private static final int LAYOUT_FRAGMENTMYCUSTOMER = 27;

  private static final int LAYOUT_FRAGMENTMYIDEAS = 28;

  private static final int LAYOUT_FRAGMENTMYPARTNER = 29;

  private static final int LAYOUT_FRAGMENTMYPRODUCT = 30;

  private static final int LAYOUT_FRAGMENTMYSUB = 31;

  private static final int LAYOUT_FRAGMENTONLINEBANKING = 32;

  private static final int LAYOUT_FRAGMENTORDERCONFIRM = 33;

  private static final int LAYOUT_FRAGMENTORDERSTATUS = 34;

  private static final int LAYOUT_FRAGMENTORDERTRACKING = 35;

  private static final int LAYOUT_FRAGMENTPUSHMESSAGE = 36;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 37;

  private static final int LAYOUT_FRAGMENTRETURNGOODSDETAILS = 38;

  private static final int LAYOUT_FRAGMENTRETURNGOODSLIST = 39;

  private static final int LAYOUT_FRAGMENTSEARCHPARTNER = 40;

  private static final int LAYOUT_FRAGMENTSELECTREFEREE = 41;

  private static final int LAYOUT_FRAGMENTSHOPINFO = 42;

  private static final int LAYOUT_FRAGMENTSPREADPARTNER = 43;

  private static final int LAYOUT_FRAGMENTSWITCHPARTNER = 44;

  private static final int LAYOUT_FRAGMENTSYSTEMMESSAGEDETAIL = 45;

  private static final int LAYOUT_FRAGMENTUSERPROMOTION = 46;

  private static final int LAYOUT_FRAGMENTUSERPUSH = 47;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 48;

  private static final int LAYOUT_HOMELIVEITEM = 49;

  private static final int LAYOUT_HOMELIVEITEMSMALL = 50;

  private static final int LAYOUT_HOMEMAINVIEW = 51;

  private static final int LAYOUT_ITEMGOODSDETAILSCOMMENT = 52;

  private static final int LAYOUT_ITEMGOODSLIST = 53;

  private static final int LAYOUT_ITEMLIVEORDERLIST = 54;

  private static final int LAYOUT_ITEMORDERGOODSLIST = 55;

  private static final int LAYOUT_ITEMORDERGOODSONE = 56;

  private static final int LAYOUT_ITEMORDERSEARCH = 57;

  private static final int LAYOUT_ITEMRETURNGOODS = 58;

  private static final int LAYOUT_ITEMRETURNGOODSLIST = 59;

  private static final int LAYOUT_ITEMSELECTNATION = 60;

  private static final int LAYOUT_ITEMSTOREITSELF = 61;

  private static final int LAYOUT_LIVEENDVIEW = 62;

  private static final int LAYOUT_LIVEHOSTMESSAGEITEM = 63;

  private static final int LAYOUT_LIVEHOSTROOMGOODSITEM = 64;

  private static final int LAYOUT_LIVEORDERVIEW = 65;

  private static final int LAYOUT_LIVEPREROOMGOODSITEM = 66;

  private static final int LAYOUT_LIVEPREROOMGOODSLISTVIEW = 67;

  private static final int LAYOUT_LIVEROOMGOODSITEM = 68;

  private static final int LAYOUT_LIVEROOMHEIMINGDANITEM = 69;

  private static final int LAYOUT_LIVEROOMHOSTADDGOODSITEM = 70;

  private static final int LAYOUT_LIVEROOMPREADDGOODSITEM = 71;

  private static final int LAYOUT_LIVEROOMPREADDGOODSLISTVIEW = 72;

  private static final int LAYOUT_LOGINVIEW = 73;

  private static final int LAYOUT_MATCHLISTVIEW = 74;

  private static final int LAYOUT_MYADVERTVIEW = 75;

  private static final int LAYOUT_MYCOLLECTIONVIEW = 76;

  private static final int LAYOUT_MYCOMMISIONMAINVIEW = 77;

  private static final int LAYOUT_MYCOMMISIONVIEW = 78;

  private static final int LAYOUT_MYCONSIGNVIEW = 79;

  private static final int LAYOUT_MYCUSTOMERBOTTOMVIEW = 80;

  private static final int LAYOUT_MYCUSTOMERTOPVIEW = 81;

  private static final int LAYOUT_MYIDEASVIEW = 82;

  private static final int LAYOUT_MYPARTNERVIEW = 83;

  private static final int LAYOUT_MYPRODUCTVIEW = 84;

  private static final int LAYOUT_MYSUBBOTTOMVIEW = 85;

  private static final int LAYOUT_MYSUBVIEW = 86;

  private static final int LAYOUT_ORDERFROMPARTNERVIEW = 87;

  private static final int LAYOUT_PARTNERORDERVIEW = 88;

  private static final int LAYOUT_SELECTREFEREEVIEW = 89;

  private static final int LAYOUT_SHOPPINGCARVIEW = 90;

  private static final int LAYOUT_SHOPPINGMAINVIEW = 91;

  private static final int LAYOUT_SWITCHPARTNERVIEW = 92;

  private static final int LAYOUT_SYSTEMMESSAGEVIEW = 93;

  private static final int LAYOUT_USERPROMOTIONVIEW = 94;

  private static final int LAYOUT_USERPUSHVIEW = 95;

  /**
   * Maps each layout resource id from R.layout to its LAYOUT_ constant. It is built with room for
   * 95 entries, one per constant, and is filled when this class is initialized, so it is complete
   * before any getDataBinder call reads it. SparseIntArray keeps its keys sorted and answers get
   * by binary search, so a lookup takes about log2(95), roughly seven comparisons, with no boxing
   * of the int keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(95);

  static {
    // Each put pairs a resource id with its local constant. The order of the puts does not matter,
    // because SparseIntArray sorts keys on insertion. If a resource id were listed twice, only the
    // later constant would survive, because put overwrites an existing key. A layout missing from
    // this block is invisible to getDataBinder even if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_order_view, LAYOUT_CUSTOMERORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_address_view, LAYOUT_DELIVERYADDRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_order, LAYOUT_FRAGMENTACTIVEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_address, LAYOUT_FRAGMENTADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_partner, LAYOUT_FRAGMENTAPPLYPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_card, LAYOUT_FRAGMENTBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_nickname, LAYOUT_FRAGMENTCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_more, LAYOUT_FRAGMENTCOMMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_ideas, LAYOUT_FRAGMENTCREATEIDEAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_order, LAYOUT_FRAGMENTCUSTOMERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_address, LAYOUT_FRAGMENTDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distribution_mode, LAYOUT_FRAGMENTDISTRIBUTIONMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_customer, LAYOUT_FRAGMENTEDITCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_details, LAYOUT_FRAGMENTGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_auth, LAYOUT_FRAGMENTIDENTITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_order_details, LAYOUT_FRAGMENTLIVEORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_search, LAYOUT_FRAGMENTLIVESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_search_detail, LAYOUT_FRAGMENTLIVESEARCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_message, LAYOUT_FRAGMENTMINEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_my_order, LAYOUT_FRAGMENTMINEMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_advert, LAYOUT_FRAGMENTMYADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_collection, LAYOUT_FRAGMENTMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_commision, LAYOUT_FRAGMENTMYCOMMISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_commision_order, LAYOUT_FRAGMENTMYCOMMISIONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_consign, LAYOUT_FRAGMENTMYCONSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_customer, LAYOUT_FRAGMENTMYCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ideas, LAYOUT_FRAGMENTMYIDEAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_partner, LAYOUT_FRAGMENTMYPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_product, LAYOUT_FRAGMENTMYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_sub, LAYOUT_FRAGMENTMYSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_banking, LAYOUT_FRAGMENTONLINEBANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_confirm, LAYOUT_FRAGMENTORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_status, LAYOUT_FRAGMENTORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_tracking, LAYOUT_FRAGMENTORDERTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push_message, LAYOUT_FRAGMENTPUSHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_goods_details, LAYOUT_FRAGMENTRETURNGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_goods_list, LAYOUT_FRAGMENTRETURNGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_partner, LAYOUT_FRAGMENTSEARCHPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_referee, LAYOUT_FRAGMENTSELECTREFEREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_info, LAYOUT_FRAGMENTSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spread_partner, LAYOUT_FRAGMENTSPREADPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_switch_partner, LAYOUT_FRAGMENTSWITCHPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_message_detail, LAYOUT_FRAGMENTSYSTEMMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_promotion, LAYOUT_FRAGMENTUSERPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_push, LAYOUT_FRAGMENTUSERPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_live_item, LAYOUT_HOMELIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_live_item_small, LAYOUT_HOMELIVEITEMSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_main_view, LAYOUT_HOMEMAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_details_comment, LAYOUT_ITEMGOODSDETAILSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_list, LAYOUT_ITEMGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_order_list, LAYOUT_ITEMLIVEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_goods_list, LAYOUT_ITEMORDERGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_goods_one, LAYOUT_ITEMORDERGOODSONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_search, LAYOUT_ITEMORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_goods, LAYOUT_ITEMRETURNGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_goods_list, LAYOUT_ITEMRETURNGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_nation, LAYOUT_ITEMSELECTNATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_itself, LAYOUT_ITEMSTOREITSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_end_view, LAYOUT_LIVEENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_host_message_item, LAYOUT_LIVEHOSTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_host_room_goods_item, LAYOUT_LIVEHOSTROOMGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_order_view, LAYOUT_LIVEORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_pre_room_goods_item, LAYOUT_LIVEPREROOMGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_pre_room_goods_list_view, LAYOUT_LIVEPREROOMGOODSLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_room_goods_item, LAYOUT_LIVEROOMGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_room_heimingdan_item, LAYOUT_LIVEROOMHEIMINGDANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_room_host_add_goods_item, LAYOUT_LIVEROOMHOSTADDGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_room_pre_add_goods_item, LAYOUT_LIVEROOMPREADDGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_room_pre_add_goods_list_view, LAYOUT_LIVEROOMPREADDGOODSLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_view, LAYOUT_LOGINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_list_view, LAYOUT_MATCHLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_advert_view, LAYOUT_MYADVERTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_collection_view, LAYOUT_MYCOLLECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_commision_main_view, LAYOUT_MYCOMMISIONMAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_commision_view, LAYOUT_MYCOMMISIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_consign_view, LAYOUT_MYCONSIGNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_customer_bottom_view, LAYOUT_MYCUSTOMERBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_customer_top_view, LAYOUT_MYCUSTOMERTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ideas_view, LAYOUT_MYIDEASVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_partner_view, LAYOUT_MYPARTNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_product_view, LAYOUT_MYPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_sub_bottom_view, LAYOUT_MYSUBBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_sub_view, LAYOUT_MYSUBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_from_partner_view, LAYOUT_ORDERFROMPARTNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_order_view, LAYOUT_PARTNERORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_referee_view, LAYOUT_SELECTREFEREEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_car_view, LAYOUT_SHOPPINGCARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_main_view, LAYOUT_SHOPPINGMAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_partner_view, LAYOUT_SWITCHPARTNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_message_view, LAYOUT_SYSTEMMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_promotion_view, LAYOUT_USERPROMOTIONVIEW);
    // Last put; the table now holds 95 pairs, the same number as the switch cases in getDataBinder
    // and the entries of InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_push_view, LAYOUT_USERPUSHVIEW);
  }

  /**
   * Builds the binding for a single root view. The layout id selects the binding class, and the
   * view's tag must then name that same layout; otherwise the call throws instead of binding the
   * wrong class. Layouts this mapper does not know give null rather than an exception. Worked
   * case: R.layout.login_view maps to 73, a tag of "layout/login_view_0" matches case 73, and a
   * new LoginViewBindingImpl built from component and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the local constant. An id that was never put yields
    // SparseIntArray's default of 0, which the next test turns into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards the whole tag check. An unknown layout returns null without reading the view at all,
    // so an untagged view only causes an error for layouts listed in the table.
    if(localizedLayoutId > 0) {
      // The tag is read once and kept as an Object, so a tag of any type can reach the comparisons
      // below.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException with its own message. That keeps it apart
      // from the IllegalArgumentException thrown inside the switch for a tag that is present but
      // wrong, so the two failures can be told apart. The check comes before the switch and so
      // applies to every known layout alike.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the exact string for that layout,
      // return a new binding on a match, and throw otherwise. Because each case ends in return or
      // throw, none can fall through and no break is needed. There is no default branch, so a
      // positive constant without a case leaves the switch and reaches the final null return.
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMERORDERVIEW: {
          // The literal is the receiver of equals, so a tag of another type, such as an Integer,
          // just compares unequal and is reported as invalid instead of causing a
          // ClassCastException. The comparison is exact: "layout/customer_order_view_0" matches,
          // while "layout/customer_order_view_1" or a tag with a trailing space does not.
          if ("layout/customer_order_view_0".equals(tag)) {
            // A new binding object is created on every call and nothing is cached, so two calls
            // with the same view give two distinct instances. The component argument is passed on
            // unchanged.
            return new CustomerOrderViewBindingImpl(component, view);
          }
          // Reached when the view has a tag that names some other layout or suffix. The message
          // appends the received tag through string concatenation, which uses its toString. For
          // example, a view tagged "layout/delivery_address_view_0" passed with the
          // customer_order_view id produces a message ending in "Received:
          // layout/delivery_address_view_0".
          throw new IllegalArgumentException("The tag for customer_order_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERYADDRESSVIEW: {
          if ("layout/delivery_address_view_0".equals(tag)) {
            return new DeliveryAddressViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_address_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVEORDER: {
          if ("layout/fragment_active_order_0".equals(tag)) {
            return new FragmentActiveOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_active_order is invalid. Received: " + tag);
        }
        // R.layout.fragment_add_address resolves to local id 4 through the table. The case label
        // is the constant rather than the literal number, so renumbering LAYOUT_FRAGMENTADDADDRESS
        // moves this branch with it, provided the table put uses the same constant.
        case  LAYOUT_FRAGMENTADDADDRESS: {
          if ("layout/fragment_add_address_0".equals(tag)) {
            return new FragmentAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYPARTNER: {
          if ("layout/fragment_apply_partner_0".equals(tag)) {
            return new FragmentApplyPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDCARD: {
          if ("layout/fragment_bind_card_0".equals(tag)) {
            return new FragmentBindCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGENICKNAME: {
          if ("layout/fragment_change_nickname_0".equals(tag)) {
            return new FragmentChangeNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTMORE: {
          if ("layout/fragment_comment_more_0".equals(tag)) {
            return new FragmentCommentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEIDEAS: {
          if ("layout/fragment_create_ideas_0".equals(tag)) {
            return new FragmentCreateIdeasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_ideas is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERORDER: {
          if ("layout/fragment_customer_order_0".equals(tag)) {
            return new FragmentCustomerOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYADDRESS: {
          if ("layout/fragment_delivery_address_0".equals(tag)) {
            return new FragmentDeliveryAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISTRIBUTIONMODE: {
          if ("layout/fragment_distribution_mode_0".equals(tag)) {
            return new FragmentDistributionModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_distribution_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCUSTOMER: {
          if ("layout/fragment_edit_customer_0".equals(tag)) {
            return new FragmentEditCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSDETAILS: {
          if ("layout/fragment_goods_details_0".equals(tag)) {
            return new FragmentGoodsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTITYAUTH: {
          if ("layout/fragment_identity_auth_0".equals(tag)) {
            return new FragmentIdentityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEORDERDETAILS: {
          if ("layout/fragment_live_order_details_0".equals(tag)) {
            return new FragmentLiveOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESEARCH: {
          // Exact equality keeps this case apart from the search detail layout.
          // "layout/fragment_live_search_detail_0" begins with the same characters as
          // "layout/fragment_live_search_0" but is not equal to it, so a detail view passed with
          // the plain search id is rejected here rather than bound as a search view.
          if ("layout/fragment_live_search_0".equals(tag)) {
            return new FragmentLiveSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESEARCHDETAIL: {
          if ("layout/fragment_live_search_detail_0".equals(tag)) {
            return new FragmentLiveSearchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_search_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEMESSAGE: {
          if ("layout/fragment_mine_message_0".equals(tag)) {
            return new FragmentMineMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEMYORDER: {
          if ("layout/fragment_mine_my_order_0".equals(tag)) {
            return new FragmentMineMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYADVERT: {
          if ("layout/fragment_my_advert_0".equals(tag)) {
            return new FragmentMyAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOLLECTION: {
          if ("layout/fragment_my_collection_0".equals(tag)) {
            return new FragmentMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOMMISION: {
          // This layout and fragment_my_commision_order have separate constants, 24 and 25,
          // separate tags and separate binding classes. A view tagged
          // "layout/fragment_my_commision_order_0" that arrives with
          // R.layout.fragment_my_commision fails this comparison and throws. The caller must pass
          // the id of the layout it actually inflated.
          if ("layout/fragment_my_commision_0".equals(tag)) {
            return new FragmentMyCommisionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_commision is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOMMISIONORDER: {
          if ("layout/fragment_my_commision_order_0".equals(tag)) {
            return new FragmentMyCommisionOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_commision_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCONSIGN: {
          if ("layout/fragment_my_consign_0".equals(tag)) {
            return new FragmentMyConsignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_consign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCUSTOMER: {
          if ("layout/fragment_my_customer_0".equals(tag)) {
            return new FragmentMyCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYIDEAS: {
          if ("layout/fragment_my_ideas_0".equals(tag)) {
            return new FragmentMyIdeasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_ideas is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPARTNER: {
          if ("layout/fragment_my_partner_0".equals(tag)) {
            return new FragmentMyPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPRODUCT: {
          if ("layout/fragment_my_product_0".equals(tag)) {
            return new FragmentMyProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSUB: {
          if ("layout/fragment_my_sub_0".equals(tag)) {
            return new FragmentMySubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEBANKING: {
          if ("layout/fragment_online_banking_0".equals(tag)) {
            return new FragmentOnlineBankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_banking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCONFIRM: {
          if ("layout/fragment_order_confirm_0".equals(tag)) {
            return new FragmentOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSTATUS: {
          if ("layout/fragment_order_status_0".equals(tag)) {
            return new FragmentOrderStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERTRACKING: {
          if ("layout/fragment_order_tracking_0".equals(tag)) {
            return new FragmentOrderTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUSHMESSAGE: {
          if ("layout/fragment_push_message_0".equals(tag)) {
            return new FragmentPushMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETURNGOODSDETAILS: {
          if ("layout/fragment_return_goods_details_0".equals(tag)) {
            return new FragmentReturnGoodsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_goods_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETURNGOODSLIST: {
          if ("layout/fragment_return_goods_list_0".equals(tag)) {
            return new FragmentReturnGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPARTNER: {
          if ("layout/fragment_search_partner_0".equals(tag)) {
            return new FragmentSearchPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTREFEREE: {
          if ("layout/fragment_select_referee_0".equals(tag)) {
            return new FragmentSelectRefereeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_referee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPINFO: {
          if ("layout/fragment_shop_info_0".equals(tag)) {
            return new FragmentShopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPREADPARTNER: {
          if ("layout/fragment_spread_partner_0".equals(tag)) {
            return new FragmentSpreadPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spread_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWITCHPARTNER: {
          if ("layout/fragment_switch_partner_0".equals(tag)) {
            return new FragmentSwitchPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_switch_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMMESSAGEDETAIL: {
          if ("layout/fragment_system_message_detail_0".equals(tag)) {
            return new FragmentSystemMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROMOTION: {
          if ("layout/fragment_user_promotion_0".equals(tag)) {
            return new FragmentUserPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPUSH: {
          if ("layout/fragment_user_push_0".equals(tag)) {
            return new FragmentUserPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_push is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          // The tag for fragment_webview is matched like any other; nothing about the view's
          // contents is inspected, only its root tag, so the check costs one string comparison
          // regardless of layout size.
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVEITEM: {
          if ("layout/home_live_item_0".equals(tag)) {
            return new HomeLiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_live_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVEITEMSMALL: {
          // The two home live item layouts have separate cases, tags and binding classes. A view
          // inflated from home_live_item_small but passed with R.layout.home_live_item lands in
          // the earlier case, whose literal "layout/home_live_item_0" does not equal
          // "layout/home_live_item_small_0", and that case throws.
          if ("layout/home_live_item_small_0".equals(tag)) {
            return new HomeLiveItemSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_live_item_small is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMAINVIEW: {
          if ("layout/home_main_view_0".equals(tag)) {
            return new HomeMainViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_main_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSDETAILSCOMMENT: {
          if ("layout/item_goods_details_comment_0".equals(tag)) {
            return new ItemGoodsDetailsCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_details_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSLIST: {
          if ("layout/item_goods_list_0".equals(tag)) {
            return new ItemGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEORDERLIST: {
          if ("layout/item_live_order_list_0".equals(tag)) {
            return new ItemLiveOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERGOODSLIST: {
          if ("layout/item_order_goods_list_0".equals(tag)) {
            return new ItemOrderGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERGOODSONE: {
          // item_order_goods_one and item_order_goods_list sit in adjacent cases, 56 and 55. Only
          // the local id decides which literal is tried, so each tag is compared once, never
          // against both.
          if ("layout/item_order_goods_one_0".equals(tag)) {
            return new ItemOrderGoodsOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_goods_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSEARCH: {
          if ("layout/item_order_search_0".equals(tag)) {
            return new ItemOrderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETURNGOODS: {
          if ("layout/item_return_goods_0".equals(tag)) {
            return new ItemReturnGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_return_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETURNGOODSLIST: {
          // "layout/item_return_goods_list_0" is checked here; a view carrying
          // "layout/item_return_goods_0" with this layout id gets IllegalArgumentException, while
          // the same view with R.layout.item_return_goods is accepted by case 58.
          if ("layout/item_return_goods_list_0".equals(tag)) {
            return new ItemReturnGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_return_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTNATION: {
          if ("layout/item_select_nation_0".equals(tag)) {
            return new ItemSelectNationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_nation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREITSELF: {
          if ("layout/item_store_itself_0".equals(tag)) {
            return new ItemStoreItselfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_itself is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEENDVIEW: {
          if ("layout/live_end_view_0".equals(tag)) {
            return new LiveEndViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_end_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEHOSTMESSAGEITEM: {
          if ("layout/live_host_message_item_0".equals(tag)) {
            return new LiveHostMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_host_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEHOSTROOMGOODSITEM: {
          if ("layout/live_host_room_goods_item_0".equals(tag)) {
            return new LiveHostRoomGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_host_room_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEORDERVIEW: {
          if ("layout/live_order_view_0".equals(tag)) {
            return new LiveOrderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_order_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPREROOMGOODSITEM: {
          if ("layout/live_pre_room_goods_item_0".equals(tag)) {
            return new LivePreRoomGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_pre_room_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPREROOMGOODSLISTVIEW: {
          // The list view and the item layout of the same group, ids 67 and 66, need the ids and
          // tags to match pairwise. Swapping only the constants in INTERNAL_LAYOUT_ID_LOOKUP would
          // send each id to the other case and make every call for these two layouts throw.
          if ("layout/live_pre_room_goods_list_view_0".equals(tag)) {
            return new LivePreRoomGoodsListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_pre_room_goods_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMGOODSITEM: {
          if ("layout/live_room_goods_item_0".equals(tag)) {
            return new LiveRoomGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMHEIMINGDANITEM: {
          if ("layout/live_room_heimingdan_item_0".equals(tag)) {
            return new LiveRoomHeimingdanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_heimingdan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMHOSTADDGOODSITEM: {
          if ("layout/live_room_host_add_goods_item_0".equals(tag)) {
            return new LiveRoomHostAddGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_host_add_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMPREADDGOODSITEM: {
          if ("layout/live_room_pre_add_goods_item_0".equals(tag)) {
            return new LiveRoomPreAddGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_pre_add_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMPREADDGOODSLISTVIEW: {
          if ("layout/live_room_pre_add_goods_list_view_0".equals(tag)) {
            return new LiveRoomPreAddGoodsListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_pre_add_goods_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINVIEW: {
          if ("layout/login_view_0".equals(tag)) {
            return new LoginViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHLISTVIEW: {
          if ("layout/match_list_view_0".equals(tag)) {
            return new MatchListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYADVERTVIEW: {
          if ("layout/my_advert_view_0".equals(tag)) {
            return new MyAdvertViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_advert_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOLLECTIONVIEW: {
          if ("layout/my_collection_view_0".equals(tag)) {
            return new MyCollectionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_collection_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOMMISIONMAINVIEW: {
          // LAYOUT_MYCOMMISIONMAINVIEW is 77 and LAYOUT_MYCOMMISIONVIEW is 78. The numbers only
          // select a branch, so the main and plain views stay independent even though their names
          // differ by one word.
          if ("layout/my_commision_main_view_0".equals(tag)) {
            return new MyCommisionMainViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_commision_main_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOMMISIONVIEW: {
          if ("layout/my_commision_view_0".equals(tag)) {
            return new MyCommisionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_commision_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCONSIGNVIEW: {
          if ("layout/my_consign_view_0".equals(tag)) {
            return new MyConsignViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_consign_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCUSTOMERBOTTOMVIEW: {
          if ("layout/my_customer_bottom_view_0".equals(tag)) {
            return new MyCustomerBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_customer_bottom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCUSTOMERTOPVIEW: {
          if ("layout/my_customer_top_view_0".equals(tag)) {
            return new MyCustomerTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_customer_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYIDEASVIEW: {
          if ("layout/my_ideas_view_0".equals(tag)) {
            return new MyIdeasViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ideas_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPARTNERVIEW: {
          if ("layout/my_partner_view_0".equals(tag)) {
            return new MyPartnerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_partner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPRODUCTVIEW: {
          if ("layout/my_product_view_0".equals(tag)) {
            return new MyProductViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_product_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSUBBOTTOMVIEW: {
          if ("layout/my_sub_bottom_view_0".equals(tag)) {
            return new MySubBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_sub_bottom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSUBVIEW: {
          // my_sub_view and my_sub_bottom_view are separate layouts here, with tags
          // "layout/my_sub_view_0" and "layout/my_sub_bottom_view_0". Each tag is accepted only
          // under its own layout id.
          if ("layout/my_sub_view_0".equals(tag)) {
            return new MySubViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_sub_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFROMPARTNERVIEW: {
          if ("layout/order_from_partner_view_0".equals(tag)) {
            return new OrderFromPartnerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_from_partner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERORDERVIEW: {
          if ("layout/partner_order_view_0".equals(tag)) {
            return new PartnerOrderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_order_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTREFEREEVIEW: {
          if ("layout/select_referee_view_0".equals(tag)) {
            return new SelectRefereeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_referee_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPINGCARVIEW: {
          if ("layout/shopping_car_view_0".equals(tag)) {
            return new ShoppingCarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_car_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPINGMAINVIEW: {
          if ("layout/shopping_main_view_0".equals(tag)) {
            return new ShoppingMainViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_main_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITCHPARTNERVIEW: {
          if ("layout/switch_partner_view_0".equals(tag)) {
            return new SwitchPartnerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_partner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMMESSAGEVIEW: {
          if ("layout/system_message_view_0".equals(tag)) {
            return new SystemMessageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for system_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROMOTIONVIEW: {
          if ("layout/user_promotion_view_0".equals(tag)) {
            return new UserPromotionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_promotion_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPUSHVIEW: {
          // The final case, local id 95, the highest constant; after it the switch ends without a
          // default.
          if ("layout/user_push_view_0".equals(tag)) {
            return new UserPushViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_push_view is invalid. Received: " + tag);
        }
      }
    }
    // Shared exit for two situations: a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP, and a
    // positive local id that has no case. A matched case never gets here, because it either
    // returns or throws.
    return null;
  }

  /**
   * Variant that takes an array of root views. It resolves the layout id the same way but reads
   * the tag only from views[0]. The switch below has no cases, so for a layout in the table it
   * returns null once the tag check passes. A known layout whose first view has no tag still
   * throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before anything else, so views[0] is never read out of
    // range. An unknown layout id with an empty array is not an error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, with 0 for ids not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels, so control passes straight through to the return below.
      switch(localizedLayoutId) {
      }
    }
    // Result for every path through this method that does not throw.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout resource id, the inverse of the tag check in
   * getDataBinder. Zero stands for an unknown tag, both for null and for a string missing from the
   * table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled up front, so a null lookup returns 0 without touching sKeys and does not trigger
    // initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer, so
    // the map is built on the first non-null call. For example, "layout/login_view_0" gives the
    // boxed R.layout.login_view, while "layout/login_view_1" or "login_view" gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a numeric binding id from InnerBrLookup. SparseArray.get returns null for
   * an id it lacks, and that null is passed straight back, so any id outside 0 to 47 yields null.
   * Example: 41 gives "vm", 43 gives "viewModel", and 48 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, this first read initializes InnerBrLookup when it is needed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on, in a new list on each call, so a caller may change
   * the result without affecting later calls. Both entries are new instances created here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written with its fully qualified name because its simple name, DataBinderMapperImpl, is the
    // same as this class's.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A second mapper from the io.cess.core package, also fully qualified because of the same name
    // clash. The order of the two adds fixes the order of the returned list.
    result.add(new io.cess.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding id names indexed by numeric id. It lives in a nested class, so the JVM builds
   * it only when convertBrIdToString first reads it, not when DataBinderMapperImpl itself is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 47 with no gaps. SparseArray avoids boxing the int keys and finds each
     * one by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      // Id 0 is "_all", the name the data binding library uses for a change notice that covers
      // every property; the other names follow from 1 upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "orderRealePrice");
      sKeys.put(3, "code");
      sKeys.put(4, "shop");
      sKeys.put(5, "data");
      sKeys.put(6, "totalPrice");
      sKeys.put(7, "findByCustomers");
      sKeys.put(8, "dataModel");
      sKeys.put(9, "goods");
      sKeys.put(10, "liveBean");
      // Several names here look alike but are separate ids, such as "model", "vm" and "viewModel"
      // (24, 41, 43) or "data" and "dataModel" (5, 8). Each id maps to exactly one string, so
      // converting 41 never yields "viewModel".
      sKeys.put(11, "distribution");
      sKeys.put(12, "recArea");
      sKeys.put(13, "result");
      sKeys.put(14, "view");
      sKeys.put(15, "commissionStatus");
      sKeys.put(16, "password");
      sKeys.put(17, "total");
      sKeys.put(18, "partnerList");
      sKeys.put(19, "userBySearch");
      sKeys.put(20, "storeLocation");
      sKeys.put(21, "areaName");
      sKeys.put(22, "detailedAddress");
      sKeys.put(23, "verify");
      sKeys.put(24, "model");
      sKeys.put(25, "payment");
      sKeys.put(26, "recUserName");
      sKeys.put(27, "recAddress");
      sKeys.put(28, "recPhone");
      sKeys.put(29, "invoicePrice");
      sKeys.put(30, "order");
      sKeys.put(31, "shopInfo");
      sKeys.put(32, "address");
      sKeys.put(33, "presenter");
      sKeys.put(34, "userDetailed");
      sKeys.put(35, "areaNumber");
      sKeys.put(36, "store");
      sKeys.put(37, "liveRoomInfo");
      sKeys.put(38, "personCount");
      sKeys.put(39, "goodsCount");
      sKeys.put(40, "phone");
      sKeys.put(41, "vm");
      sKeys.put(42, "goodsPrice");
      sKeys.put(43, "viewModel");
      sKeys.put(44, "information");
      sKeys.put(45, "time");
      sKeys.put(46, "username");
      // Last entry, id 47; any id from 48 up has no name here.
      sKeys.put(47, "defaultAddress");
    }
  }

  /**
   * Map from tag to resource id, the inverse of the tag literals in getDataBinder. Each key is the
   * exact tag a root view must carry, and each value is the layout resource id whose case expects
   * that tag. If a key here and the literal in the switch disagree, getLayoutId and getDataBinder
   * will treat the same view differently. Like InnerBrLookup, it is built only on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap because the keys are strings. The requested capacity of 95 is rounded up to 128,
     * whose default resize threshold of 96 is above the 95 entries put here, so filling the map
     * never resizes it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(95);

    static {
      // Keys have the form "layout/<name>_0", spelled exactly like the literal in the matching
      // switch case. Keys are unique; a repeated key would keep only its later value.
      sKeys.put("layout/customer_order_view_0", R.layout.customer_order_view);
      sKeys.put("layout/delivery_address_view_0", R.layout.delivery_address_view);
      sKeys.put("layout/fragment_active_order_0", R.layout.fragment_active_order);
      sKeys.put("layout/fragment_add_address_0", R.layout.fragment_add_address);
      sKeys.put("layout/fragment_apply_partner_0", R.layout.fragment_apply_partner);
      sKeys.put("layout/fragment_bind_card_0", R.layout.fragment_bind_card);
      sKeys.put("layout/fragment_change_nickname_0", R.layout.fragment_change_nickname);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_comment_more_0", R.layout.fragment_comment_more);
      sKeys.put("layout/fragment_create_ideas_0", R.layout.fragment_create_ideas);
      sKeys.put("layout/fragment_customer_order_0", R.layout.fragment_customer_order);
      sKeys.put("layout/fragment_delivery_address_0", R.layout.fragment_delivery_address);
      sKeys.put("layout/fragment_distribution_mode_0", R.layout.fragment_distribution_mode);
      sKeys.put("layout/fragment_edit_customer_0", R.layout.fragment_edit_customer);
      sKeys.put("layout/fragment_goods_details_0", R.layout.fragment_goods_details);
      sKeys.put("layout/fragment_identity_auth_0", R.layout.fragment_identity_auth);
      sKeys.put("layout/fragment_live_order_details_0", R.layout.fragment_live_order_details);
      sKeys.put("layout/fragment_live_search_0", R.layout.fragment_live_search);
      sKeys.put("layout/fragment_live_search_detail_0", R.layout.fragment_live_search_detail);
      sKeys.put("layout/fragment_mine_message_0", R.layout.fragment_mine_message);
      sKeys.put("layout/fragment_mine_my_order_0", R.layout.fragment_mine_my_order);
      sKeys.put("layout/fragment_my_advert_0", R.layout.fragment_my_advert);
      sKeys.put("layout/fragment_my_collection_0", R.layout.fragment_my_collection);
      sKeys.put("layout/fragment_my_commision_0", R.layout.fragment_my_commision);
      sKeys.put("layout/fragment_my_commision_order_0", R.layout.fragment_my_commision_order);
      sKeys.put("layout/fragment_my_consign_0", R.layout.fragment_my_consign);
      sKeys.put("layout/fragment_my_customer_0", R.layout.fragment_my_customer);
      sKeys.put("layout/fragment_my_ideas_0", R.layout.fragment_my_ideas);
      sKeys.put("layout/fragment_my_partner_0", R.layout.fragment_my_partner);
      sKeys.put("layout/fragment_my_product_0", R.layout.fragment_my_product);
      sKeys.put("layout/fragment_my_sub_0", R.layout.fragment_my_sub);
      sKeys.put("layout/fragment_online_banking_0", R.layout.fragment_online_banking);
      sKeys.put("layout/fragment_order_confirm_0", R.layout.fragment_order_confirm);
      sKeys.put("layout/fragment_order_status_0", R.layout.fragment_order_status);
      sKeys.put("layout/fragment_order_tracking_0", R.layout.fragment_order_tracking);
      sKeys.put("layout/fragment_push_message_0", R.layout.fragment_push_message);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_return_goods_details_0", R.layout.fragment_return_goods_details);
      sKeys.put("layout/fragment_return_goods_list_0", R.layout.fragment_return_goods_list);
      sKeys.put("layout/fragment_search_partner_0", R.layout.fragment_search_partner);
      sKeys.put("layout/fragment_select_referee_0", R.layout.fragment_select_referee);
      sKeys.put("layout/fragment_shop_info_0", R.layout.fragment_shop_info);
      sKeys.put("layout/fragment_spread_partner_0", R.layout.fragment_spread_partner);
      sKeys.put("layout/fragment_switch_partner_0", R.layout.fragment_switch_partner);
      sKeys.put("layout/fragment_system_message_detail_0", R.layout.fragment_system_message_detail);
      sKeys.put("layout/fragment_user_promotion_0", R.layout.fragment_user_promotion);
      sKeys.put("layout/fragment_user_push_0", R.layout.fragment_user_push);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/home_live_item_0", R.layout.home_live_item);
      sKeys.put("layout/home_live_item_small_0", R.layout.home_live_item_small);
      sKeys.put("layout/home_main_view_0", R.layout.home_main_view);
      sKeys.put("layout/item_goods_details_comment_0", R.layout.item_goods_details_comment);
      sKeys.put("layout/item_goods_list_0", R.layout.item_goods_list);
      sKeys.put("layout/item_live_order_list_0", R.layout.item_live_order_list);
      sKeys.put("layout/item_order_goods_list_0", R.layout.item_order_goods_list);
      sKeys.put("layout/item_order_goods_one_0", R.layout.item_order_goods_one);
      sKeys.put("layout/item_order_search_0", R.layout.item_order_search);
      sKeys.put("layout/item_return_goods_0", R.layout.item_return_goods);
      sKeys.put("layout/item_return_goods_list_0", R.layout.item_return_goods_list);
      sKeys.put("layout/item_select_nation_0", R.layout.item_select_nation);
      sKeys.put("layout/item_store_itself_0", R.layout.item_store_itself);
      sKeys.put("layout/live_end_view_0", R.layout.live_end_view);
      sKeys.put("layout/live_host_message_item_0", R.layout.live_host_message_item);
      sKeys.put("layout/live_host_room_goods_item_0", R.layout.live_host_room_goods_item);
      sKeys.put("layout/live_order_view_0", R.layout.live_order_view);
      sKeys.put("layout/live_pre_room_goods_item_0", R.layout.live_pre_room_goods_item);
      sKeys.put("layout/live_pre_room_goods_list_view_0", R.layout.live_pre_room_goods_list_view);
      sKeys.put("layout/live_room_goods_item_0", R.layout.live_room_goods_item);
      sKeys.put("layout/live_room_heimingdan_item_0", R.layout.live_room_heimingdan_item);
      sKeys.put("layout/live_room_host_add_goods_item_0", R.layout.live_room_host_add_goods_item);
      sKeys.put("layout/live_room_pre_add_goods_item_0", R.layout.live_room_pre_add_goods_item);
      sKeys.put("layout/live_room_pre_add_goods_list_view_0", R.layout.live_room_pre_add_goods_list_view);
      sKeys.put("layout/login_view_0", R.layout.login_view);
      sKeys.put("layout/match_list_view_0", R.layout.match_list_view);
      sKeys.put("layout/my_advert_view_0", R.layout.my_advert_view);
      sKeys.put("layout/my_collection_view_0", R.layout.my_collection_view);
      sKeys.put("layout/my_commision_main_view_0", R.layout.my_commision_main_view);
      sKeys.put("layout/my_commision_view_0", R.layout.my_commision_view);
      sKeys.put("layout/my_consign_view_0", R.layout.my_consign_view);
      sKeys.put("layout/my_customer_bottom_view_0", R.layout.my_customer_bottom_view);
      sKeys.put("layout/my_customer_top_view_0", R.layout.my_customer_top_view);
      sKeys.put("layout/my_ideas_view_0", R.layout.my_ideas_view);
      sKeys.put("layout/my_partner_view_0", R.layout.my_partner_view);
      sKeys.put("layout/my_product_view_0", R.layout.my_product_view);
      sKeys.put("layout/my_sub_bottom_view_0", R.layout.my_sub_bottom_view);
      sKeys.put("layout/my_sub_view_0", R.layout.my_sub_view);
      sKeys.put("layout/order_from_partner_view_0", R.layout.order_from_partner_view);
      sKeys.put("layout/partner_order_view_0", R.layout.partner_order_view);
      sKeys.put("layout/select_referee_view_0", R.layout.select_referee_view);
      sKeys.put("layout/shopping_car_view_0", R.layout.shopping_car_view);
      sKeys.put("layout/shopping_main_view_0", R.layout.shopping_main_view);
      sKeys.put("layout/switch_partner_view_0", R.layout.switch_partner_view);
      sKeys.put("layout/system_message_view_0", R.layout.system_message_view);
      sKeys.put("layout/user_promotion_view_0", R.layout.user_promotion_view);
      // Last entry; the 95 keys here correspond one to one with the 95 switch cases in
      // getDataBinder.
      sKeys.put("layout/user_push_view_0", R.layout.user_push_view);
    }
  }
}
