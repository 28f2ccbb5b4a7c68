/*
 * Runs one live-streaming room screen on top of LiveBaseRoomView, for either the host or an
 * audience member. init registers the SDK and token listeners, then builds either a host preview
 * or the room overlay; enterRoom swaps the preview for the overlay and joins the room, and
 * handleRoomInfo then loads likes, room details, chat history, goods counts and a share link. Chat
 * data from the interactive listener is split by a bracketed type prefix or a JSON msgType and
 * routed to chat display, room-wide events, messages aimed at this user, or host-only notices.
 * Purchase links go from host to viewer as messages and become an order plus a buy window; the
 * payment outcome goes back as a message that the host sees as a tip dialog. release unregisters
 * the token listener, stops the like view and shuts down the executor that drives the scheduled
 * notice refresh.
 */
package info.zalvevan.fbsp.live;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alivc.AlivcCommonError;
import com.alivc.auth.AlivcSts;
import com.alivc.interactive.AlivcInteractiveForbidChatType;
import com.alivc.interactive.IAlivcInteractiveNotifyListener;
import com.alivc.live.base.IAlivcCallback;
import com.alivc.live.base.IAlivcErrorListener;
import com.alivc.live.player.IAlivcPlayerNotifyListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcResolutionMode;
import com.alivc.live.pusher.IAlivcPusherNotifyListener;
import com.alivc.live.room.constants.AlivcLiveRole;
import com.alivc.live.room.listener.IAlivcAuthListener;
import com.alivc.live.room.listener.IAlivcLiveRoomNotifyListener;
import com.alivc.live.room.listener.IAlivcNetworkListener;
import com.umeng.analytics.MobclickAgent;

import info.zalvevan.fbsp.FbspApplication;
import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.live.chatlist.ailp.LiveChatListView;
import info.zalvevan.fbsp.live.comment.InputDialog;
import info.zalvevan.fbsp.live.controlview.LiveControlView;
import info.zalvevan.fbsp.live.controlview.LivePreView;
import info.zalvevan.fbsp.live.floatView.FloatWindowManager;
import info.zalvevan.fbsp.live.fragment.GoodsListFragment;
import info.zalvevan.fbsp.live.fragment.RoomIntroduceFragment;
import info.zalvevan.fbsp.live.fragment.RoomNoticeFragment;
import info.zalvevan.fbsp.live.like.LiveLikeView;
import info.zalvevan.fbsp.live.listener.IControlViewListener;
import info.zalvevan.fbsp.live.listener.IExposureListener;
import info.zalvevan.fbsp.live.listener.IHandleGoodsListener;
import info.zalvevan.fbsp.live.listener.IHandleUserListener;
import info.zalvevan.fbsp.live.listener.IOnCloseListener;
import info.zalvevan.fbsp.live.listener.IRoomInfoViewListener;
import info.zalvevan.fbsp.live.listener.IStsTokenListener;
import info.zalvevan.fbsp.live.listener.IUpdateGoodsListener;
import info.zalvevan.fbsp.live.messageparse.BaseParse;
import info.zalvevan.fbsp.live.messageparse.ParseManage;
import info.zalvevan.fbsp.live.roominfo.RoomInfoView;
import info.zalvevan.fbsp.live.usermessage.AllowMessage;
import info.zalvevan.fbsp.live.usermessage.AttentionMessage;
import info.zalvevan.fbsp.live.usermessage.FastLinkMessage;
import info.zalvevan.fbsp.live.usermessage.ForbidMessage;
import info.zalvevan.fbsp.live.usermessage.LikeMessage;
import info.zalvevan.fbsp.live.usermessage.LinkMessage;
import info.zalvevan.fbsp.live.usermessage.LiveMessage;
import info.zalvevan.fbsp.live.usermessage.LiveUserInfo;
import info.zalvevan.fbsp.live.usermessage.LocalMessage;
import info.zalvevan.fbsp.live.usermessage.ModifyGoodsCountMessage;
import info.zalvevan.fbsp.live.usermessage.NormalMessage;
import info.zalvevan.fbsp.live.usermessage.OrderFailureMessage;
import info.zalvevan.fbsp.live.usermessage.PayFailureMessage;
import info.zalvevan.fbsp.live.usermessage.PaySuccessMessage;
import info.zalvevan.fbsp.live.usermessage.PresentLinkMessage;
import info.zalvevan.fbsp.live.usermessage.RoomInfoMessage;
import info.zalvevan.fbsp.live.usermessage.RoomNoticeMessage;
import info.zalvevan.fbsp.live.usermessage.ShareLiveMessage;
import info.zalvevan.fbsp.live.usermessage.SystemNoticeMessage;
import info.zalvevan.fbsp.live.utils.Base64;
import info.zalvevan.fbsp.live.utils.HandleUtils;
import info.zalvevan.fbsp.live.utils.LiveUtils;
import info.zalvevan.fbsp.live.utils.LogUtils;
import info.zalvevan.fbsp.live.utils.constants.LiveConstants;
import info.zalvevan.fbsp.live.utils.http.LiveHttpManager;
import info.zalvevan.fbsp.live.utils.http.LiveStsManager;
import info.zalvevan.fbsp.live.view.ExposureWindow;
import info.zalvevan.fbsp.live.view.LiveGoods.BuyGoodsWindow;
import info.zalvevan.fbsp.live.view.LiveGoods.LiveGoodsListWindow;
import info.zalvevan.fbsp.live.view.LiveGoods.LiveHostGoodsListWindow;
import info.zalvevan.fbsp.live.view.LiveGoods.SendFastGoodsWindow;
import info.zalvevan.fbsp.live.view.LiveShareWindow;
import info.zalvevan.fbsp.live.view.message.MessageWindow;
import info.zalvevan.fbsp.login.LoginFragment;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.HeiMingDan;
import info.zalvevan.fbsp.model.LiveFastOrder;
import info.zalvevan.fbsp.model.LiveRoomGoods;
import info.zalvevan.fbsp.model.LiveRoomInfo;
import info.zalvevan.fbsp.model.OrderSurePay;
import info.zalvevan.fbsp.model.RecordOtherInfo;
import info.zalvevan.fbsp.model.ShortUrl;
import info.zalvevan.fbsp.order.OrderConfirmFragment;
import info.zalvevan.fbsp.pack.CustomOrderPack;
import info.zalvevan.fbsp.pack.LiveSaveGiftPackage;
import info.zalvevan.fbsp.pack.LiveSaveGoodsPackage;
import info.zalvevan.fbsp.pack.OrderSurePayPack;
import info.zalvevan.fbsp.pack.ShorturlCreatePackage;
import info.zalvevan.fbsp.pay.PayListener;
import info.zalvevan.fbsp.utils.DataTypeUtils;
import info.zalvevan.fbsp.utils.SobotUtils;
import info.zalvevan.fbsp.utils.Util;
import info.zalvevan.fbsp.view.TipDialog;

import io.cess.comm.http.Error;
import io.cess.comm.http.HttpComm;
import io.cess.comm.http.ResultListener;
import io.cess.core.Nav;
import io.cess.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LiveRoomView extends LiveBaseRoomView {
	private static final String TAG = LiveRoomView.class.getName();
	/**
	 * Minimum gap in milliseconds between accepted taps for the debounced actions. For example, a
	 * share tap at 5000 ms is accepted, one at 5600 ms is dropped because 600 < 1000, and one at
	 * 6100 ms is accepted again.
	 */
	private static final long AVOID_MANY_CLICK = 1000;
	private static final int ROOM_NOTICE_TIME = 1;//房间公告时间
	public RoomInfoView alivcRoomInfoView;
	private LivePreView preView;
	/**
	 * Time of the last accepted tap for each debounced action. lastGoodsTime is shared by the
	 * audience goods list and the host goods window, so opening either one blocks both for a
	 * second.
	 */
	private long lastShareTime = 0, lastGoodsTime = 0, lastMessageTime = 0,lastHeiMingDanTime = 0;
	/**
	 * longUrl is built in getShortUrl. shortUrlStr stays empty until the shortener request returns
	 * a result, so a share window opened before then gets an empty link.
	 */
	private String longUrl = "";
	private String shortUrlStr = "";
	private IOnCloseListener onCloseListener;
	LiveChatListView commentListView;
	private LiveControlView controlView;
	public LiveLikeView likeView;
	/**
	 * Root view of the overlay's view pager. Every popup window in this class is anchored on it,
	 * so initAlivcRoomInfoView must have set it before any window is shown.
	 */
	private View currentView;
	/**
	 * Snapshot of the purchase in progress. showBuyDialog writes it, and getPayResult,
	 * clientPaySuccess and clientPayFailure read it; each new buy link replaces it.
	 */
	private RecordOtherInfo mRecordOtherInfo;
	//快捷链接记录
	private String recordLinkGoods = "";

	/**
	 * True when the current user id equals the room's live assistant id. Set in
	 * initAlivcRoomInfoView; while true, the local role is host but enterRoom joins the SDK as
	 * audience.
	 */
	private boolean isLiveAssistant = false;

	/**
	 * Id of the user who sent the latest purchase link. It is copied into the purchase record so
	 * that the payment result message is addressed back to that sender.
	 */
	private String sendLinkUserId = "";

	public LiveRoomView(Context context) {
		super(context);
	}

	public LiveRoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LiveRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setOnCloseListener(IOnCloseListener onCloseListener) {
		this.onCloseListener = onCloseListener;
	}

	/**
	 * @param LiveRoomInfo 房间信息
	 * @param User       用户信息
	 * @param AliveRole 是主播还是观众
	 */
	@Override
	public void init(LiveRoomInfo LiveRoomInfo, LiveUserInfo User, AlivcLiveRole AliveRole) {
		super.init(LiveRoomInfo, User, AliveRole);
		// Hands the SDK listener fields declared at the bottom of the class, plus the error
		// listener, to the base class before any view is built or any room is entered.
		setCallbackListener();
		LiveUtils.copyAll(mContext);
		// Lets refreshed STS tokens reach the live room; release removes this registration.
		LiveStsManager.getInstance().registerStsListener(mStsTokenListener);
		// An audience member gets the full overlay at once. A host first sees only the preview,
		// and the overlay is built once startLive leads into enterRoom.
		if (AliveRole == AlivcLiveRole.ROLE_AUDIENCE) {
			//加载布局
			initView();
		} else if (AliveRole == AlivcLiveRole.ROLE_HOST) {
			initPreView();
		}
	}

	private void initPreView() {
		// Each UI builder in this class returns early when Util.isContextShow(mContext) is true,
		// and then leaves its view unbuilt.
		if(Util.isContextShow(mContext)){
			return;
		}
		preView = new LivePreView(mContext);
		// Type 1 sends the goods count to the preview instead of the overlay.
		getGoodsCount(1);
		if (mRoomInfo != null) {
			preView.setTitle(mRoomInfo.getTitle());
		}
		if(mRoomInfo.getRoomStatus() == 1){
			preView.updateView();
		}
		// Default push resolution until the host picks another quality in the preview.
		mAlivcLiveRoomConfig.setPushResolutionMode(AlivcResolutionMode.RESOLUTION_540P);
		preView.setListener(new LivePreView.Listener() {
			@Override
			public void startLive() {
				enterRoom(roomId, alivcLiveRole);
			}

			@Override
			public void onQuityChange(int quity) {
				// Maps the preview choice to a push resolution: smooth gives 480P, SD gives 540P,
				// HD gives 720P. Any other value keeps the previous setting.
				if (quity == LivePreView.QUITY_SMOOTH) {
					mAlivcLiveRoomConfig.setPushResolutionMode(AlivcResolutionMode.RESOLUTION_480P);
				} else if (quity == LivePreView.QUITY_SD) {
					mAlivcLiveRoomConfig.setPushResolutionMode(AlivcResolutionMode.RESOLUTION_540P);
				} else if (quity == LivePreView.QUITY_HD) {
					mAlivcLiveRoomConfig.setPushResolutionMode(AlivcResolutionMode.RESOLUTION_720P);
				}
			}

			@Override
			public void onGoodsList() {
				// When the goods list screen returns, the preview's goods count is reloaded
				// through type 1.
				Nav.push((Activity)mContext, GoodsListFragment.class, (os) -> getGoodsCount(1),mRoomInfo.getId());
			}

			@Override
			public void onRoomJieShao() {
				String jieshao = "";
				if(mRoomInfo != null && mRoomInfo.getDescribe() != null){
					jieshao = mRoomInfo.getDescribe();
				}
				// The first result element becomes the room description, so a later overlay shows
				// the edited text. An empty or null result leaves the description unchanged.
				Nav.push((Activity)mContext, RoomIntroduceFragment.class,(Object[] res)->{
					if(res != null && res.length > 0){
						mRoomInfo.setDescribe((String) res[0]);
					}
				}, mRoomInfo.getId(), jieshao);
			}

			@Override
			public void onRoomGongGao() {
				String gonggao = "";
				if(mRoomInfo != null && mRoomInfo.getNotification() != null){
					gonggao = mRoomInfo.getNotification();
				}
				Nav.push((Activity)mContext, RoomNoticeFragment.class, new Nav.Result() {
					@Override
					public void result(Object... os) {
						if (os != null && os.length > 0) {
							// Same write-back as the description, but for the room notification
							// text.
							mRoomInfo.setNotification((String) os[0]);
						}
					}
				}, mRoomInfo.getId(), gonggao);
			}

			@Override
			public void onclose() {
				((Activity)mContext).finish();
			}

		});
		addSubView(preView);
	}

	private void hidePreView() {
		if (preView != null) {
			removeView(preView);
			preView = null;
		}
	}

	@Override
	public void setContext(Context context) {
		super.setContext(context);
		if (alivcRoomInfoView != null) {
			alivcRoomInfoView.setContext(context);
		}
	}

	@Override
	public void enterRoom(String room, AlivcLiveRole AlivcRole) {
		// Only a real host swaps the preview for the overlay here. An assistant already got the
		// overlay through the audience path in init.
		if (AlivcRole == AlivcLiveRole.ROLE_HOST && !isLiveAssistant) {
			hidePreView();
			initView();
		}
		// An assistant keeps the host role locally but joins the SDK as audience, so it is never
		// the one pushing the stream.
		if (isLiveAssistant) {
			super.enterRoom(room, AlivcLiveRole.ROLE_AUDIENCE);
		} else {
			super.enterRoom(room, AlivcRole);
		}
	}

	@Override
	protected void handleRoomInfo() {
		super.handleRoomInfo();
		// Each room entry loads the like total and room details; only an audience member starts
		// the like view.
		getLikeCount();
		getRoomInfo();
		if(alivcLiveRole == AlivcLiveRole.ROLE_AUDIENCE){
			likeView.onStart();
		}
	}

	/**
	 * 	定时刷新房间公告
	 */
	final void updateRoomNotice() {
		Log.d("threadMMM",Thread.currentThread().getId()+"********");
		// The fixed-rate task then repeats every ROOM_NOTICE_TIME hours. A run adds anything only
		// when the fetched notification is non-empty. The repetition ends when release shuts down
		// executorService.
		executorService.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				Log.d("threadMMM",Thread.currentThread().getId()+"刷新房间公告********");
				// Each run fetches fresh room info instead of reading mRoomInfo, so a notice the
				// host edits later still reaches viewers.
				LiveHttpManager.getInstance().currentRoomInfo(mRoomInfo.getId(), new ResultListener<LiveRoomInfo>() {
					@Override
					public void result(LiveRoomInfo roomInfo, List<Error> errors) {
						Log.d("threadMMM",Thread.currentThread().getId()+"****ggg=====");
						if (roomInfo == null) {
							return;
						} else {
							if(TextUtils.isEmpty(roomInfo.getNotification())){
								return;
							}
							RoomNoticeMessage roomNotice = new RoomNoticeMessage();
							roomNotice.setContent(roomInfo.getNotification());
							commentListView.addMessageLocal(roomNotice);
							alivcRoomInfoView.updateRoomNotice(roomInfo.getNotification());
						}
					}

					@Override
					public void fault(Error error) {
					}
				});
			}
		},0,ROOM_NOTICE_TIME, TimeUnit.HOURS);//立即刷新,之后每隔ROOM_NOTICE_TIME小时刷新
	}

	private void getRoomInfo() {
		Log.d("threadMMM",Thread.currentThread().getId()+"****");
		// There are three paths: a real host starts the live session, an assistant loads client
		// room info through the shared listener, and an audience member records the join further
		// below.
		if (alivcLiveRole == AlivcLiveRole.ROLE_HOST) {
			if(isLiveAssistant){
				LiveHttpManager.getInstance().clientGetRoomInfo(mRoomInfo.getId(),listener);
			}else{
				// startLive yields a play id, and null means the session did not start, so the
				// user is asked to re-enter. The id is cast to Integer for the push activity's
				// close button and is later stored as the history play id, which onMessage parses
				// back to an Integer.
				LiveHttpManager.getInstance().startLive(pullStr, mRoomInfo.getAliRoomId(), new ResultListener() {
					@Override
					public void result(Object playId, List list) {
						dismissProgressDialog();
						if (playId == null) {
							showDialog(mContext, "请重新进入房间", true);
							return;
						} else {
							Log.d("threadMMM",Thread.currentThread().getId()+"=====");
							//设置关闭按钮
							if(mContext instanceof LiveRoomPushActivity){
								((LiveRoomPushActivity) mContext).setCloseVisable((Integer) playId);
							}
							//更新界面
							alivcRoomInfoView.updateBackground(true);
							LiveHttpManager.getInstance().getHostRoomInfo(new ResultListener<LiveRoomInfo>() {
								@Override
								public void result(LiveRoomInfo result, List<Error> errors) {
									if (result == null) {
										return;
									}
									// The host room info replaces mRoomInfo as a whole object, so
									// the play id is written onto the new object afterwards.
									// Sharing and the message window read it from there.
									mRoomInfo = result;
									mRoomInfo.setHistoryPlayId(playId.toString());
									alivcRoomInfoView.setRoomInfo(mRoomInfo);
									alivcRoomInfoView.setArchorInfo(alivcLiveRole);
									alivcRoomInfoView.updateSystemTip(mRoomInfo.getSysBroadcast());
								}

								@Override
								public void fault(Error error) {
									Log.e("roomInfoError", error.getMessage());
								}
							});
						}
					}

					@Override
					public void fault(Error error) {
						dismissProgressDialog();
						showDialog(mContext, "请重新进入房间", true);
					}
				});
			}
		} else {
			// The join is recorded with flag 1 only when the room, the user and a nickname are all
			// present. logoutRoom records the leave with flag 0.
			if (!DataTypeUtils.isEmpty(mRoomInfo) && !DataTypeUtils.isEmpty(userInfo) && !TextUtils.isEmpty(userInfo.getNickName())) {
				// 记录入直播间
				LiveHttpManager.getInstance().joinRoom(mRoomInfo.getAliRoomId(), userInfo.getNickName(), 1, null);
			}
		}
		// With an empty history the notice refresh starts at once. Otherwise it starts on the
		// executor together with replaying the history into the chat list. If release has already
		// cleared executorService, neither happens.
		getChatHistory(messages -> {
			if (messages.size() == 0) {
				if(alivcLiveRole == AlivcLiveRole.ROLE_AUDIENCE) {
					updateRoomNotice();
				}
				return;
			}

			if (executorService != null) {
				executorService.schedule(new Runnable() {
					@Override
					public void run() {
						if(alivcLiveRole == AlivcLiveRole.ROLE_AUDIENCE) {
							updateRoomNotice();
						}
						for (NormalMessage message : messages) {
							commentListView.addMessage(message);
						}
					}
				}, 0, TimeUnit.MILLISECONDS);
			}
		});
		// Type 2 sends the goods count to the overlay badge.
		getGoodsCount(2);
		//为观众时
		if (alivcLiveRole == AlivcLiveRole.ROLE_AUDIENCE) {
			// The audience reloads room info through the shared listener, which replaces mRoomInfo
			// and refreshes the overlay.
			LiveHttpManager.getInstance().clientGetRoomInfo(mRoomInfo.getId(), listener);
			alivcRoomInfoView.updateBuyTip(mRoomInfo.getAnchorId());

		}
		// Only users for whom isUser is true get a short share link; for everyone else shortUrlStr
		// stays empty.
		if(FbspApplication.getInstance().getAuth().isUser()){
			getShortUrl();
		}
	}


	/**
	 * Shared room-info callback for audience members and assistants. On success it replaces
	 * mRoomInfo, but only once the overlay exists. An assistant gets the background refreshed
	 * instead of the JianJie text. On failure a re-enter dialog appears, and debug builds also
	 * toast the error.
	 */
	private ResultListener<LiveRoomInfo> listener = new ResultListener<LiveRoomInfo>() {
		@Override
		public void result(LiveRoomInfo result, List<Error> errors) {
			Log.d("threadMMM",Thread.currentThread().getId()+"观众获取房间信息****=====");
			if (result != null) {
				if (alivcRoomInfoView != null) {
					mRoomInfo = result;
					alivcRoomInfoView.setRoomInfo(mRoomInfo);
					alivcRoomInfoView.setArchorInfo(alivcLiveRole);
					alivcRoomInfoView.updateSystemTip(mRoomInfo.getSysBroadcast());
					if(!isLiveAssistant){
						alivcRoomInfoView.setJianJie(result.getDescribe(), result.getNotification());
					}else{
						alivcRoomInfoView.updateBackground(true);
					}
				}
			}
		}

		@Override
		public void fault(Error error) {
			dismissProgressDialog();
			showDialog(mContext, "房间信息获取失败,请重新进入房间", false);
			if(FbspApplication.getInstance().isDebug()){
				showToast(error.getMessage());
			}
		}
	};
	private void getLikeCount() {
		// A null count is ignored and zero or negative counts are shown as 0. A positive count is
		// narrowed with intValue. The null callback means this first display never saves the
		// total; onNotifyLike is where the host saves it.
		alivcILiveRoom.getLikeCount(new IAlivcCallback<Long, AlivcCommonError>() {
			@Override
			public void onSuccess(Long aLong) {
				if(aLong != null){
					int count = 0;
					if(aLong.longValue() > 0){
						count = aLong.intValue();
					}
					alivcRoomInfoView.updateLikeCount(count,null);
				}
			}

			@Override
			public void onFailure(AlivcCommonError alivcCommonError) {
			}
		});
	}

	private void getShortUrl() {
		if (mRoomInfo == null) {
			return;
		}
		// The long link carries the room id and the current user id as recommendId; the share
		// window receives the shortened form.
		longUrl = "https://m.app.example/live/index.html?id=" + mRoomInfo.getId() + "&recommendId=" + userInfo.getUserId();
		ShorturlCreatePackage pack = new ShorturlCreatePackage();
		pack.setLongUrl(longUrl);
		HttpComm.request(pack, new ResultListener<ShortUrl>() {
			@Override
			public void result(ShortUrl shortUrl, List<Error> errors) {

				if (shortUrl != null) {
					shortUrlStr = shortUrl.getShortUrl();
				}
			}

			@Override
			public void fault(Error error) {
			}
		});

	}
	/**
	 * Passed to the goods windows so that count changes made inside them update the overlay badge.
	 */
	private IUpdateGoodsListener updateGoodsListener = new IUpdateGoodsListener() {
		@Override
		public void onUpdate(int count) {
			if(alivcRoomInfoView != null){
				alivcRoomInfoView.updateGoodsCount(count);
			}
		}
	};

	private void getCurrentRoomInfo() {
		// Called when playback starts for an audience member. The chat input state follows the
		// room's forbidSay flag from a fresh fetch.
		LiveHttpManager.getInstance().currentRoomInfo(mRoomInfo.getId(), new ResultListener<LiveRoomInfo>() {
			@Override
			public void result(LiveRoomInfo roomInfo, List<Error> errors) {
				Log.d("threadMMM",Thread.currentThread().getId()+"****ggg=====");
				if (roomInfo == null) {
					return;
				} else {
					controlView.updateChat(roomInfo.isForbidSay());
				}
			}

			@Override
			public void fault(Error error) {

			}
		});
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		initAlivcRoomInfoView();
	}

	/**
	 * 设置回调方法
	 */
	private void setCallbackListener() {
		/**
		 * 设置AlivcLiveRoom UI回调方法
		 */

		setAlivcLiveRoomNotifyListener(
				alivcLiveAuthNotifyListener,
				alivclivePushNotifyListener,
				alivcLivePlayerListener,
				alivcLiveRoomNetworkListener,
				alivcInteractiveListener,
				alivcLiveRoomNotifyListener
		);
		setAlivcLiveRoomErrorListener(alivcLiveRoomErrorListener);

	}


	private IControlViewListener controlListener = new IControlViewListener() {
		@Override
		public void showMessageInPut() {
			if(Util.isContextShow(mContext)){
				return;
			}
			// Entered text becomes a NormalMessage carrying the user's id and nickname. Role type
			// 1 is set only when the user holds the HIGHTLIGHT_LIVE_MESSAGE authority.
			InputDialog dialog = new InputDialog(mContext);
			dialog.setmOnTextSendListener((String text) -> {
								NormalMessage normalMessage = new NormalMessage();
								normalMessage.setUser_id(userInfo.getUserId());
								normalMessage.setNickName(userInfo.getNickName());
								normalMessage.setContent(text);
								if(FbspApplication.getInstance().getAuth().hasAuthority("live:HIGHTLIGHT_LIVE_MESSAGE")){
									normalMessage.setUserRoleType(1);
								}
								sendMessage(normalMessage);
			});
			dialog.show();
		}

		@Override
		public void onClickBeauty() {
			if(Util.isContextShow(mContext)){
				return;
			}
			// The window opens at the camera's current exposure, with the SDK's supported maximum
			// as the upper bound. Each step change is applied at once.
			ExposureWindow window = new ExposureWindow(mContext,alivcILiveRoom.getCurrentExposure(),alivcILiveRoom.getSupportedMaxExposure(),new IExposureListener(){
				@Override
				public void change(int step) {
					alivcILiveRoom.setExposure(step);
				}

			});
			window.showAtLocation(currentView, Gravity.BOTTOM, 0, 0);
		}

		@Override
		public void onClickFlashLight(boolean isFlashChecked) {
			setFlash(isFlashChecked);
		}

		@Override
		public void onClickMusicSelect(boolean isMusicChecked) {
		}

		@Override
		public void onClickSilent(boolean isPushMuteChecked) {
			setMute(isPushMuteChecked);
		}

		@Override
		public void onLike() {
			// Every tap adds one praise and sends a like. Only the first tap in a session, tracked
			// by isOnceLike, also posts a chat line.
			likeView.addPraise(1);
			sendLikeMessage();
			if (isOnceLike) {
				isOnceLike = false;
				LikeMessage message = new LikeMessage();
				message.setNickName(userInfo.getNickName());
				message.setUser_id(userInfo.getUserId());
				message.setContent("点赞直播间");
				sendMessage(message);
			}
		}

		@Override
		public void onShare() {
			if(mRoomInfo == null){
				return;
			}
			long currentTime = System.currentTimeMillis();
			// Debounced with AVOID_MANY_CLICK, and skipped entirely while there is no room info.
			if (currentTime - lastShareTime < AVOID_MANY_CLICK) {
				return;
			}
			lastShareTime = currentTime;
			if(Util.isContextShow(mContext)){
				return;
			}
			LiveShareWindow window = new LiveShareWindow(mContext, mRoomInfo, alivcLiveRole.getLivingRoleName(), shortUrlStr);
			// After each share the chat line is posted only once per session, through isOnceShare.
			// The share itself is recorded with saveMessage type 2 every time.
			window.setShareListener(()->{
				if(isOnceShare){
					isOnceShare = false;
					ShareLiveMessage shareMessage = new ShareLiveMessage();
					shareMessage.setUser_id(userInfo.getUserId());
					shareMessage.setNickName(userInfo.getNickName());
					shareMessage.setContent("分享了直播间");
					sendMessage(shareMessage);
				}
				LiveHttpManager.getInstance().saveMessage(mRoomInfo.getHistoryPlayId(), userInfo.getNickName(), userInfo
						.getUserId(), 2, null);
			});
			window.showAtLocation(currentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}

		@Override
		public void onZoom() {
			showToast("啦啦啦啦4");
		}

		@Override
		public void onGoodsList() {
			if(mRoomInfo == null){
				return;
			}
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastGoodsTime < AVOID_MANY_CLICK) {
				return;
			}
			lastGoodsTime = currentTime;
			if(Util.isContextShow(mContext)){
				return;
			}
			LiveGoodsListWindow window = new LiveGoodsListWindow(mContext, mRoomInfo.getId(), updateGoodsListener);
			// When a goods item is picked, client-auth users are sent to login. Goods whose
			// quick-buy flag is 0 are converted to GoodsSaleDetail by a JSON round trip and go to
			// order confirmation. Quick-buy goods go through getGoodsDetail with buy type 1 if
			// commission is calculated, otherwise 16.
			window.setClientListener((LiveRoomGoods goods) -> {
						if (FbspApplication.getInstance().getAuth().isClient()) {
							toLogin();
						} else {
							if (goods.getIsLiveQuickBuyProd() == 0) {
								List<GoodsSaleDetail> goods2 = new ArrayList<>();
								GoodsSaleDetail orderDetail = JsonUtil.deserialize(JSON.toJSONString(goods), GoodsSaleDetail.class);
								goods2.add(orderDetail);
								Nav.push((Activity)mContext, OrderConfirmFragment.class, null, goods2, "1", mRoomInfo.getAnchorId());
							} else {
								if (goods.isCommissionCalculation()) {
									getGoodsDetail(goods.getId(), 1, goods.getBuyType());
								} else {
									getGoodsDetail(goods.getId(), 16, goods.getBuyType());
								}
							}
						}
			});
			window.showAtLocation(currentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}

		@Override
		public void onCustomer() {
			SobotUtils.startSobot(mContext);
		}

		@Override
		public void onSwitchHuaZhi() {

		}
	};




	/*
     * 初始化AlivcLiveRoomInfoView
     */
	private void initAlivcRoomInfoView() {
		if(Util.isContextShow(mContext)){
			return;
		}
		alivcRoomInfoView = new RoomInfoView(mContext);
		// The assistant check happens before the role is given to the overlay. Switching
		// alivcLiveRole to host here makes the overlay and all later role checks in this class
		// treat the assistant as host.
		isLiveAssistant = userInfo.getUserId().equals(mRoomInfo.getLiveAssistant());
		if(isLiveAssistant){
			 alivcLiveRole = AlivcLiveRole.ROLE_HOST;
		}

		if (alivcRoomInfoView != null) {
			alivcRoomInfoView.setAlivcLiveRole(alivcLiveRole, isLiveAssistant);
		}
		// The child views are cached in fields because the listeners below and the SDK callbacks
		// use them directly.
		commentListView = alivcRoomInfoView.getCommentListView();
		if (mRoomInfo != null) {
			alivcRoomInfoView.setJianJie(mRoomInfo.getDescribe(), mRoomInfo.getNotification());
		}
		controlView = alivcRoomInfoView.getControlView();
		likeView = alivcRoomInfoView.getAlicLikeView();
		currentView = alivcRoomInfoView.getViewPager().getRootView();
		// Wiring runs after the fields above are set, since the listeners read controlView,
		// likeView, currentView and commentListView.
		allViewListener();
		addSubView(alivcRoomInfoView);
	}

	/**
	 * 	allViewListener
	 */
	private void allViewListener() {
		controlView.setControlViewListener(controlListener);
		alivcRoomInfoView.setRoomInfoViewListener(new IRoomInfoViewListener() {

			@Override
			public void switchCamera() {
				LiveRoomView.this.switchCamera();
			}

			@Override
			public void onSaveJieShao(String jieshao) {
				// Saves the introduction on the server and toasts the outcome. mRoomInfo is not
				// updated here, so local views keep the old text until room info is reloaded.
				LiveHttpManager.getInstance().editIntroduce(null, mRoomInfo.getId(), jieshao, new ResultListener() {
					@Override
					public void result(Object object, List list) {
						showToast("保存成功");
					}

					@Override
					public void fault(Error error) {
						showToast("保存失败");
					}
				});
			}

			@Override
			public void onSaveGongGao(String gonggao) {
				LiveHttpManager.getInstance().editNotice(null, mRoomInfo.getId(), gonggao, new ResultListener() {
					@Override
					public void result(Object object, List list) {
						showToast("保存成功");
					}

					@Override
					public void fault(Error error) {
						showToast("保存失败");
					}
				});
			}

			@Override
			public void showHostView(View anchorView) {
				if(Util.isContextShow(mContext)){
					return;
				}
				// Uses the same debounce timestamp as the audience goods list.
				long currentTime = System.currentTimeMillis();
				if (currentTime - lastGoodsTime < AVOID_MANY_CLICK) {
					return;
				}
				lastGoodsTime = currentTime;
				// The host goods window opens with mode 1 here, while buyLink opens it with mode 2
				// and a target user.
				LiveHostGoodsListWindow window = new LiveHostGoodsListWindow(mContext, mRoomInfo, anchorView, 1,
						updateGoodsListener);
				window.setListener(new IHandleGoodsListener() {
					@Override
					public void refreshGoodsCount() {
						// After the host changes goods, this broadcast makes every receiver's
						// parseAllMessage reload its goods count.
						ModifyGoodsCountMessage modifyGoodsCountMessage = new ModifyGoodsCountMessage();
						modifyGoodsCountMessage.setContent("主播操作商品");
						sendMessage(modifyGoodsCountMessage);
					}

					@Override
					public void createGoods(LiveRoomGoods goods, SendFastGoodsWindow mWindow) {
						// Goods created from the host window have no target user, buy type 0,
						// saving to bag enabled and commission 1. The premium fee is sent only
						// when the room allows it to be entered.
						LiveSaveGoodsPackage saveGoods = new LiveSaveGoodsPackage();
						saveGoods.setToAppUid(null);
						saveGoods.setPriority(3);
						saveGoods.setIsThirdSaler(mRoomInfo.getIsThirdSaler() + "");
						saveGoods.setDescrib(goods.getGoodsName());
						saveGoods.setImages(goods.getImage());
						saveGoods.setPrice(goods.getSalePrice() + "");
						saveGoods.setBuyType(0);
						saveGoods.setIsSaveToBag(1);
						saveGoods.setCommissionCalculation(1);
						if(mRoomInfo.getCanInputPremiumFee() != 0){
							saveGoods.setPremiumFee(goods.getPremiumFee() + "");
						}

						HttpComm.request(saveGoods, new ResultListener<LiveRoomGoods>() {
							@Override
							public void result(LiveRoomGoods goodsSale, List<Error> errors) {
								mWindow.newDismiss();
								showToast("商品创建成功");
							}

							@Override
							public void fault(Error error) {
								showToast("商品创建失败");
							}
						});

					}
				});
				window.showAtLocation(currentView, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
			}

			@Override
			public void onMessage() {
				if(Util.isContextShow(mContext)){
					return;
				}
				long currentTime = System.currentTimeMillis();
				if (currentTime - lastMessageTime < AVOID_MANY_CLICK) {
					return;
				}
				lastMessageTime = currentTime;
				// Parses the history play id that getRoomInfo stored from startLive.
				MessageWindow messageWindow = new MessageWindow(mContext, Integer.valueOf(mRoomInfo.getHistoryPlayId()));
				messageWindow.showAtLocation(currentView, Gravity.CENTER, 0, 0);
			}

			@Override
			public void switchHuaZhi(int type) {

			}
		});

		// A HeiMingDan entry lifts a mute. The action is debounced, an AllowMessage is broadcast
		// for that user, and the local chat list flags for that user are updated without waiting
		// for the echo.
		alivcRoomInfoView.setHeiMingDanListener((HeiMingDan heiMingDan) -> {
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastHeiMingDanTime < AVOID_MANY_CLICK) {
				return;
			}
			lastHeiMingDanTime = currentTime;
			AllowMessage message = new AllowMessage();
			message.setUser_id(heiMingDan.getUserId());
			message.setForbid(false);
			message.setContent("取消用户" + heiMingDan.getNickname() + "的禁言");
			sendMessage(message);
			commentListView.updateChatData(heiMingDan.getUserId(),false);
		});
		alivcRoomInfoView.setHandleUserListener(new IHandleUserListener() {
			@Override
			public void onJinYan(NormalMessage messageInfo) {
				// The target user's id goes in user_id. On the receiving side handleMessage
				// matches it against the user's own id, and parseOnlyMessage shows the muted
				// state.
				ForbidMessage forbidMessage = new ForbidMessage();
				forbidMessage.setUser_id(messageInfo.getUser_id());
				forbidMessage.setForbid(true);
				forbidMessage.setContent("用户" + messageInfo.getNickName() + "被禁言");
				sendMessage(forbidMessage);
			}

			@Override
			public void onCancelJinYan(NormalMessage messageInfo) {
				AllowMessage message = new AllowMessage();
				message.setUser_id(messageInfo.getUser_id());
				message.setForbid(false);
				message.setContent("取消用户" + messageInfo.getNickName() + "的禁言");
				sendMessage(message);
			}

			@Override
			public void fastBuyLink(NormalMessage messageInfo, LiveRoomGoods goods, int payType, int linkType, int saveToBag, SendFastGoodsWindow mWindow) {
				sendLink(messageInfo, goods, payType, linkType, saveToBag, mWindow);
			}

			@Override
			public void buyLink(String user_id, View anchorView) {
				if(Util.isContextShow(mContext)){
					return;
				}
				LiveHostGoodsListWindow window = new LiveHostGoodsListWindow(mContext, mRoomInfo, anchorView, 2,
						updateGoodsListener);
				window.setUserId(user_id);
				window.showAtLocation(currentView, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
				// The chosen goods go out as a LinkMessage. toUserId holds the host's own id, so
				// the viewer can address the payment result back to this host.
				window.setLinkListener((LiveRoomGoods goods) -> {
							LinkMessage linkMessage = new LinkMessage();
							linkMessage.setUser_id(user_id);
							linkMessage.setContent("向用户" + user_id + "发送购买链接");
							linkMessage.setGoodsId(goods.getId());
							linkMessage.setToUserId(userInfo.getUserId());
							sendMessage(linkMessage);
				});
			}
		});

		// onCloseListener has to be set through setOnCloseListener before close is tapped.
		alivcRoomInfoView.setOnCloseListener(()->{onCloseListener.close();});

		alivcRoomInfoView.setClientListener(()->{toLogin();});

		// The attention chat line is posted once per session, through isOnceAttention.
		alivcRoomInfoView.getArchorInfoView().setAttentionListener(()->{
			if (isOnceAttention) {
				isOnceAttention = false;
				AttentionMessage message = new AttentionMessage();
				message.setNickName(userInfo.getNickName());
				message.setContent("关注了直播间");
				message.setUser_id(userInfo.getUserId());
				sendMessage(message);
			}
		});
	}

	/**
	 * linkType selects the order package. 2 builds a gift package with commission 0 and sends a
	 * PresentLinkMessage. -1 builds a goods package with commission 1 and an optional premium fee
	 * and sends a FastLinkMessage. 3 builds a custom order with an empty premium fee and also
	 * sends a FastLinkMessage. Any other linkType sends nothing.
	 */
	private void sendLink(NormalMessage messageInfo, LiveRoomGoods goods, int payType, int linkType, int saveToBag, SendFastGoodsWindow mWindow) {
		if (linkType == 2) {//赠送
			LiveSaveGiftPackage saveGoods = new LiveSaveGiftPackage();
			saveGoods.setToAppUid(messageInfo.getUser_id());
			saveGoods.setPriority(3);
			saveGoods.setIsThirdSaler(mRoomInfo.getIsThirdSaler() + "");
			saveGoods.setDescrib(goods.getGoodsName());
			saveGoods.setImages(goods.getImage());
			saveGoods.setPrice(goods.getSalePrice() + "");
			saveGoods.setBuyType(payType);
			saveGoods.setIsSaveToBag(saveToBag);
			saveGoods.setCommissionCalculation(0);
			HttpComm.request(saveGoods, new ResultListener<LiveRoomGoods>() {
				@Override
				public void result(LiveRoomGoods goodsSale, List<Error> errors) {
					// The window closes on any result, even a null goods object. A fault leaves it
					// open and toasts the error.
					mWindow.newDismiss();
					if (goodsSale == null) {
						return;
					}
					PresentLinkMessage linkMessage = new PresentLinkMessage();
					linkMessage.setUser_id(messageInfo.getUser_id());
					linkMessage.setContent("向用户" + messageInfo.getNickName() + "发送快速购买链接");
					linkMessage.setGoodsId(goodsSale.getId());
					linkMessage.setPayType(payType);
					linkMessage.setToUserId(userInfo.getUserId());
					sendMessage(linkMessage);
				}

				@Override
				public void fault(Error error) {
					showToast(error.getMessage());
				}
			});
		} else if (linkType == -1) {//快速购买
			LiveSaveGoodsPackage saveGoods = new LiveSaveGoodsPackage();
			saveGoods.setToAppUid(messageInfo.getUser_id());
			saveGoods.setPriority(3);
			saveGoods.setIsThirdSaler(mRoomInfo.getIsThirdSaler() + "");
			saveGoods.setDescrib(goods.getGoodsName());
			saveGoods.setImages(goods.getImage());
			saveGoods.setPrice(goods.getSalePrice() + "");
			saveGoods.setBuyType(payType);
			saveGoods.setIsSaveToBag(saveToBag);
			saveGoods.setCommissionCalculation(1);
			if(mRoomInfo.getCanInputPremiumFee() != 0){
				saveGoods.setPremiumFee(goods.getPremiumFee() + "");
			}
			HttpComm.request(saveGoods, new ResultListener<LiveRoomGoods>() {
				@Override
				public void result(LiveRoomGoods goodsSale, List<Error> errors) {
					mWindow.newDismiss();
					if (goodsSale == null) {
						return;
					}
					FastLinkMessage linkMessage = new FastLinkMessage();
					linkMessage.setUser_id(messageInfo.getUser_id());
					linkMessage.setContent("向用户" + messageInfo.getNickName() + "发送快速购买链接");
					linkMessage.setGoodsId(goodsSale.getId());
					linkMessage.setPayType(payType);
					linkMessage.setToUserId(userInfo.getUserId());
					sendMessage(linkMessage);
				}

				@Override
				public void fault(Error error) {
					showToast(error.getMessage());
				}
			});
		} else if (linkType == 3) {//自定义

			CustomOrderPack saveGoods = new CustomOrderPack();
			saveGoods.setToAppUid(messageInfo.getUser_id());
			saveGoods.setPriority(3);
			saveGoods.setIsThirdSaler(mRoomInfo.getIsThirdSaler() + "");
			saveGoods.setDescrib(goods.getGoodsName());
			saveGoods.setImages(goods.getImage());
			saveGoods.setPrice(goods.getSalePrice() + "");
			saveGoods.setBuyType(payType);
			saveGoods.setIsSaveToBag(saveToBag);
			saveGoods.setCommissionCalculation(1);
			saveGoods.setPremiumFee("");
			HttpComm.request(saveGoods, new ResultListener<LiveRoomGoods>() {
				@Override
				public void result(LiveRoomGoods goodsSale, List<Error> errors) {
					mWindow.newDismiss();
					if (goodsSale == null) {
						return;
					}
					FastLinkMessage linkMessage = new FastLinkMessage();
					linkMessage.setUser_id(messageInfo.getUser_id());
					linkMessage.setContent("向用户" + messageInfo.getNickName() + "发送快速购买链接");
					linkMessage.setGoodsId(goodsSale.getId());
					linkMessage.setPayType(payType);
					linkMessage.setToUserId(userInfo.getUserId());
					sendMessage(linkMessage);
				}

				@Override
				public void fault(Error error) {
					showToast(error.getMessage());
				}
			});
		}
	}

	private void toLogin(){
		if(Util.isContextShow(mContext)){
			return;
		}
		Nav.push((Activity)mContext, LoginFragment.class, null, new Object[0]);
	}

	/**
	 * 获取商品数量
	 */
	private void getGoodsCount(int type) {
		// The count is the response cast to int, and a null response counts as 0. Type 1 goes to
		// the preview and any other type to the overlay. The null checks let this run before
		// either view exists.
		LiveHttpManager.getInstance().getGoodsCount(mRoomInfo.getId(), new ResultListener() {
			@Override
			public void result(Object object, List list) {
				int count = 0;
				if (object != null) {
					count = (int) object;
				}
				if (type == 1) {
					if(preView != null){
						preView.updateGoodsCount(count);
					}
				} else {
					if(alivcRoomInfoView != null){
						alivcRoomInfoView.updateGoodsCount(count);
					}
				}
			}

			@Override
			public void fault(Error error) {
			}
		});
	}

	/**
	 * 加入一条自己的消息到消息列表
	 */
	public void onAddMsg(int type, String msg) {
		// Adds a message to the local list only; nothing is sent to the room.
		LocalMessage localMessage = new LocalMessage(type);
		localMessage.setContent(msg);
		commentListView.addMessage(localMessage);
	}

	/**
	 * @param message 专指发送过来的消息
	 */
	private void parseOnlyMessage(LiveMessage message) {
		// Runs only for messages whose user_id is the current user.
		if (message instanceof FastLinkMessage) {
			FastLinkMessage messageInfo = (FastLinkMessage) message;
			// Repeated goods ids are dropped. For example, two FastLinkMessages for goods "A" open
			// only one buy window. The same recordLinkGoods check also guards the custom msgType
			// 2/3/5 path. A LinkMessage is never deduplicated and passes -1 as its link type.
			if(recordLinkGoods.equals(messageInfo.getGoodsId())){
				return;
			}
			sendLinkUserId = messageInfo.getToUserId();
			recordLinkGoods = messageInfo.getGoodsId();
			// The message's own type is passed as the buyType, so it decides which order path
			// getGoodsDetail takes.
			getGoodsDetail(messageInfo.getGoodsId(), messageInfo.getMessageType(), messageInfo.getPayType());
		} else if (message instanceof LinkMessage) {
			LinkMessage messageInfo = (LinkMessage) message;
			sendLinkUserId = messageInfo.getToUserId();
			getGoodsDetail(messageInfo.getGoodsId(), messageInfo.getMessageType(), -1);
		} else if (message instanceof PresentLinkMessage) {
			PresentLinkMessage messageInfo = (PresentLinkMessage) message;
			if(recordLinkGoods.equals(messageInfo.getGoodsId())){
				return;
			}
			sendLinkUserId = messageInfo.getToUserId();
			recordLinkGoods = messageInfo.getGoodsId();
			getGoodsDetail(messageInfo.getGoodsId(), messageInfo.getMessageType(), messageInfo.getPayType());
		} else if (message instanceof ForbidMessage) {
			// Muting and unmuting switch the chat input on the main thread and show a toast.
			showUserState("你已被禁言", true);
		} else if (message instanceof AllowMessage) {
			showUserState("解除禁言", false);
		}
	}

	/*仅主播或场控*/
	private void parseAnchorMessage(LiveMessage message) {
		if (message instanceof PayFailureMessage) {
			PayFailureMessage messageInfo = (PayFailureMessage) message;
			// Only the host whose id matches toUserId, meaning the one who sent the link, sees the
			// tip. useType 2 means a payment failure and 3 an order failure.
			if (userInfo.getUserId().equals(messageInfo.getToUserId())) {
				acceptMessage(2, messageInfo.getNickName(), messageInfo.getGoodsId(), messageInfo.getGoodsPrice(), messageInfo.getContent());
			}
		} else if (message instanceof OrderFailureMessage) {
			OrderFailureMessage messageInfo = (OrderFailureMessage) message;
			if (userInfo.getUserId().equals(messageInfo.getToUserId())) {
				acceptMessage(3, messageInfo.getNickName(), messageInfo.getGoodsId(), messageInfo.getGoodsPrice(), messageInfo.getContent());
			}
		}
	}

	/*所有人共有*/
	private void parseAllMessage(LiveMessage message) {
		if (message instanceof PaySuccessMessage) {
			PaySuccessMessage messageInfo = (PaySuccessMessage) message;
			// Every viewer sees the buyer line. Only the link sender also gets the price tip, with
			// useType 1.
			commentListView.addBuyMessage(messageInfo.getNickName());
			if (userInfo.getUserId().equals(messageInfo.getToUserId())) {
				acceptMessage(1, messageInfo.getNickName(), messageInfo.getGoodsId(), messageInfo.getGoodsPrice(), messageInfo.getContent());
			}
		} else if (message instanceof RoomNoticeMessage) {
		} else if (message instanceof RoomInfoMessage) {
		} else if (message instanceof SystemNoticeMessage) {
		} else if (message instanceof ModifyGoodsCountMessage) {
			getGoodsCount(2);
		} else if (message instanceof LikeMessage) {
			LikeMessage messageInfo = (LikeMessage) message;
			commentListView.addMessage(messageInfo);
		} else if (message instanceof ShareLiveMessage) {
			ShareLiveMessage messageInfo = (ShareLiveMessage) message;
			commentListView.addMessage(messageInfo);
		} else if (message instanceof AttentionMessage) {
			AttentionMessage messageInfo = (AttentionMessage) message;
			commentListView.addMessage(messageInfo);
		}
	}

	private void doNormalMessage(NormalMessage message,String content) {
		if (TextUtils.isEmpty(content)) {
			return;
		} else {
			
			try {
				// The chat content is first tried as NO_WRAP Base64. A non-empty decoded result
				// replaces it; an empty result or an exception keeps the raw content.
				String decoded = new String(Base64.decode(content, android.util.Base64.NO_WRAP));
				if(!TextUtils.isEmpty(decoded)){
					content = decoded;
				}
			} catch (Exception e1) {
			}
			
			
			message.setContent(content);
			message.setUserRoleType(message.getUserRoleType());
			commentListView.addMessage(message);
		}
		
	}

	private void doNormalMessageFromApplet(NormalMessage message) {
		message.setUserRoleType(message.getUserRoleType());
		commentListView.addMessage(message);
	}

	private void showUserState(String msg, boolean state) {
		// Posted to the main thread handler, so the view update and the toast run there whatever
		// thread called this.
		HandleUtils.getMainThreadHandler().post(() -> {
						controlView.updateChat(state);
						showToast(msg);
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		//观众
		if (alivcLiveRole == AlivcLiveRole.ROLE_AUDIENCE && isLiveMic) {
			// Only an audience member whose stream is playing (isLiveMic) refreshes the buy tip
			// and restarts the like timer on resume.
			alivcRoomInfoView.updateBuyTip(mRoomInfo.getAnchorId());
			likeView.onStartTimer();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (alivcLiveRole == AlivcLiveRole.ROLE_AUDIENCE) {
			// Stops the like timer that onResume restarts.
			likeView.onStopTimer();
		}
	}

	/**
	 * 页面销毁
	 */
	@Override
	public void release() {
		// 资源释放
		super.release();
		// Undoes the registration made in init, so refreshed tokens stop reaching a released room.
		LiveStsManager.getInstance().unregisterStsListener(mStsTokenListener);
		if (likeView != null) {
			likeView.onStop();
		}
		// Shutting down the executor ends the hourly notice refresh. The null field also makes a
		// late chat-history callback skip scheduling.
		if (executorService != null) {
			executorService.shutdown();
			executorService = null;
		}
		removeAllViews();
		System.gc();
	}


	public void logoutRoom() {
		// A real host leaves through the close listener. An assistant or audience member quits the
		// room, and the leave is recorded with flag 0, mirroring the flag 1 sent on entry.
		if (alivcLiveRole == AlivcLiveRole.ROLE_HOST && !isLiveAssistant) {
			onCloseListener.close();
		} else {
			quitRoom();
			if (!DataTypeUtils.isEmpty(mRoomInfo) && !DataTypeUtils.isEmpty(userInfo) && !TextUtils.isEmpty(userInfo
					.getUserId())) {
				//记录离开直播间
				LiveHttpManager.getInstance().joinRoom(mRoomInfo.getAliRoomId(), userInfo.getNickName(), 0, null);
			}
		}
	}

	/**
	 * 	获取观众人数
	 */
	private void updateViewerCount() {
		// Triggered by room user messages. The host sees getPlayTimesReal and the audience sees
		// getPlayTimes.
		LiveHttpManager.getInstance().clientGetRoomInfo(mRoomInfo.getId(), new ResultListener<LiveRoomInfo>() {
			@Override
			public void result(LiveRoomInfo result, List<Error> errors) {
				if (result != null) {
					if (alivcRoomInfoView != null) {
						if (alivcLiveRole == AlivcLiveRole.ROLE_HOST) {
							alivcRoomInfoView.updateViewerCount(result.getPlayTimesReal());
						} else {
							alivcRoomInfoView.updateViewerCount(result.getPlayTimes());
						}
					}
				}
			}

			@Override
			public void fault(Error error) {
			}
		});
	}

	private void getPayResult() {
		// Needs a purchase record that has an order. The buy-type 2 path stores a null order, so
		// those purchases never get confirmed here.
		if (DataTypeUtils.isEmpty(mRecordOtherInfo) || mRecordOtherInfo.getTempOrderNo() == null) {
			return;
		}
		OrderSurePayPack orderSurePayPackage = new OrderSurePayPack();
		orderSurePayPackage.setOrderNo(mRecordOtherInfo.getTempOrderNo().getOrdersNo());
		HttpComm.request(orderSurePayPackage, new ResultListener<OrderSurePay>() {
			@Override
			public void result(OrderSurePay orderSurePay, List<Error> errors) {
				// Any non-fault reply counts as success, whatever the returned payload holds. A
				// fault reports a payment failure with useType 1.
				clientPaySuccess(mRecordOtherInfo);
				showToast("支付成功");
			}

			@Override
			public void fault(Error error) {
				clientPayFailure(1, "失败");
			}
		});

	}

	/**
	 * 向主播提示用户的支付或下单结果
	 */
	public void acceptMessage(int useType, String nickName, String goodsId, String goodsPrice, String messageFailure) {
		LiveHttpManager.getInstance().getGoodsDetailById(goodsId, new ResultListener<LiveRoomGoods>() {
			@Override
			public void result(LiveRoomGoods goodsSale, List<Error> errors) {
				// The dialog needs a context and goods details, and without either it returns
				// silently.
				if(mContext == null || goodsSale == null){
					return;
				}
				if (!TextUtils.isEmpty(goodsPrice)) {
					// A non-empty goodsPrice is parsed as a long into the sale price before the
					// text is built; a non-numeric value makes Long.valueOf throw.
					goodsSale.setSalePrice(Long.valueOf(goodsPrice));
				}
				SpannableString msSpan = null;
				String msg = "";
				switch (useType) {
					case 1:
						msg = "用户" + nickName + "已付款购买商品" + goodsSale.getGoodsName() + ",价格";
						msSpan = new SpannableString(msg + "¥" + goodsSale.getPrice1());
						// The coloured span starts right after msg and covers "¥" plus the price
						// digits. For example, if msg has 20 characters and getPrice1 gives 1999,
						// the span runs from 20 to 25 and colours "¥1999".
						msSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color
										.live_room_message_text_color_manage)), msg.length(), msg.length() + String.valueOf
										(goodsSale.getPrice1()).length() + 1,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					case 2:
						if ("异常".equals(messageFailure)) {
							msg = "用户" + nickName + "订单异常，商品" + goodsSale.getGoodsName() + ",价格";
						} else {
							msg = "用户" + nickName + "取消支付，商品" + goodsSale.getGoodsName() + ",价格";
						}
						msSpan = new SpannableString(msg + "¥" + goodsSale.getPrice1());
						msSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color
										.live_room_message_text_color_manage)), msg.length(), msg.length() + String.valueOf
										(goodsSale.getPrice1()).length() + 1,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					case 3:
						msg = "用户" + nickName + "下单失败，商品为" + goodsSale.getGoodsName() + ",价格";
						// Same colouring as case 1. The trailing request to resend the link stays
						// uncoloured because the span ends after the price.
						msSpan = new SpannableString(msg + "¥" + goodsSale.getPrice1() + "请重新发送链接");
						msSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color
										.live_room_message_text_color_manage)), msg.length(), msg.length() + String.valueOf
										(goodsSale.getPrice1()).length() + 1,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
				}
				TipDialog.showTipDialogNoCancel(mContext,"", msSpan, "我知道了", null);
			}

			@Override
			public void fault(Error error) {
			}
		});
	}

	/*获取商品详情并弹出购买窗口*/
	private void getGoodsDetail(String goodsId, int buyType, int buyLinkType) {
		// buyType 2 only loads details, and no order is made. buyType 15 creates a gift order, 1 a
		// fast order (with buyLinkType 1) or a defined order (otherwise), and 16 a customization
		// order. The order step runs first, then the details load, and both reach showBuyDialog.
		// Other buyType values do nothing.
		if (buyType == 2) {
			LiveHttpManager.getInstance().getGoodsDetailById(goodsId, new ResultListener<LiveRoomGoods>() {
				@Override
				public void result(LiveRoomGoods goodsSale, List<Error> errors) {
					if (goodsSale != null) {
						showBuyDialog(goodsSale, buyType, buyLinkType, null);
					}
				}

				@Override
				public void fault(Error error) {
				}
			});
		} else if (buyType == 15) {
			LiveHttpManager.getInstance().giftOrder(goodsId, mRoomInfo.getAnchorId(), new ResultListener<LiveFastOrder>() {
				@Override
				public void result(LiveFastOrder fastOrder, List<Error> errors) {
					LiveHttpManager.getInstance().getGoodsDetailById(goodsId, new ResultListener<LiveRoomGoods>() {
						@Override
						public void result(LiveRoomGoods goodsSale, List<Error> errors) {
							if (goodsSale != null) {
								showBuyDialog(goodsSale, buyType, buyLinkType, fastOrder);
							}
						}

						@Override
						public void fault(Error error) {
						}
					});
				}

				@Override
				public void fault(Error error) {
					// A failed order is reported as an OrderFailureMessage through useType 2, but
					// only when an earlier purchase record exists.
					clientPayFailure(2, "失败");
				}
			});
		} else if (buyType == 1) {
			if (buyLinkType == 1) {
				LiveHttpManager.getInstance().fastOrder(goodsId, mRoomInfo.getAnchorId(), new ResultListener<LiveFastOrder>() {
							@Override
							public void result(LiveFastOrder fastOrder, List<Error> errors) {
								LiveHttpManager.getInstance().getGoodsDetailById(goodsId, new ResultListener<LiveRoomGoods>() {
											@Override
											public void result(LiveRoomGoods goodsSale, List<Error> errors) {
												if (goodsSale != null) {
													showBuyDialog(goodsSale, buyType, buyLinkType, fastOrder);
												}
											}

											@Override
											public void fault(Error error) {
											}
										});
							}

							@Override
							public void fault(Error error) {
								clientPayFailure(2, "失败");
							}
						});
			} else {
				LiveHttpManager.getInstance().definedOrder(goodsId, mRoomInfo.getAnchorId(), new ResultListener<LiveFastOrder>() {
							@Override
							public void result(LiveFastOrder fastOrder, List<Error> errors) {
								LiveHttpManager.getInstance().getGoodsDetailById(goodsId, new ResultListener<LiveRoomGoods>() {
											@Override
											public void result(LiveRoomGoods goodsSale, List<Error> errors) {
												if (goodsSale != null) {
													showBuyDialog(goodsSale, buyType, buyLinkType, fastOrder);
												}
											}

											@Override
											public void fault(Error error) {
											}
										});
							}

							@Override
							public void fault(Error error) {
								clientPayFailure(2, "失败");
							}
						});
			}
		} else if (buyType == 16) {
			LiveHttpManager.getInstance().CustomizationOrder(goodsId, mRoomInfo.getAnchorId(), new ResultListener<LiveFastOrder>() {
				@Override
				public void result(LiveFastOrder fastOrder, List<Error> errors) {
					LiveHttpManager.getInstance().getGoodsDetailById(goodsId, new ResultListener<LiveRoomGoods>() {
						@Override
						public void result(LiveRoomGoods goodsSale, List<Error> errors) {
							if (goodsSale != null) {
								showBuyDialog(goodsSale, buyType, buyLinkType, fastOrder);
							}
						}

						@Override
						public void fault(Error error) {
						}
					});
				}

				@Override
				public void fault(Error error) {
					clientPayFailure(2, "失败");
				}
			});
		}

	}

	/*记录购买信息并显示购买窗口*/
	private void showBuyDialog(LiveRoomGoods goodsSale, int buyType, int buyLinkType, LiveFastOrder order) {
		// The purchase record is written before any window is shown, so the pay callbacks, which
		// may come from the float window, can reach it.
		mRecordOtherInfo = new RecordOtherInfo();
		mRecordOtherInfo.setTempModel(goodsSale);
		mRecordOtherInfo.setLinkType(buyLinkType);
		mRecordOtherInfo.setTempOrderNo(order);
		mRecordOtherInfo.setSendLikeUserId(sendLinkUserId);

		// While the float window is showing, the buy data goes to it instead of opening a window
		// here.
		if (FloatWindowManager.getInstance().isWindowShow()) {
			FloatWindowManager.getInstance().setBuyGoodsData(goodsSale, buyType, buyLinkType, order);
		} else {
			showBuyGoodsWindow(goodsSale, buyType, buyLinkType, order);
		}

	}

	public void showBuyGoodsWindow(LiveRoomGoods goodsSale, int buyType, int buyLinkType, LiveFastOrder order) {
		if(Util.isContextShow(mContext)){
			return;
		}
		// paySuccess confirms the order through getPayResult, and payFailed reports a payment
		// failure.
		BuyGoodsWindow buyGoodsWindow = new BuyGoodsWindow(mContext, currentView);
		buyGoodsWindow.setParams(buyType, goodsSale, buyLinkType, mRoomInfo.getAnchorId(), order);
		buyGoodsWindow.setListener(new PayListener() {
			@Override
			public void paySuccess() {
				getPayResult();
			}

			@Override
			public void payFailed() {
				clientPayFailure(1, "失败");
			}
		});
		buyGoodsWindow.showAtLocation(currentView, Gravity.CENTER, 0, 0);
	}

	/**
	 * 客户端支付成功
	 */
	public void clientPaySuccess(RecordOtherInfo orderNo) {
		// Link type 1 also refreshes the buy tip.
		if (orderNo.getLinkType() == 1) {
			alivcRoomInfoView.updateBuyTip(mRoomInfo.getAnchorId());
		}
		PaySuccessMessage paySuccessMessage = new PaySuccessMessage();
		paySuccessMessage.setContent("成功");
		paySuccessMessage.setGoodsId(orderNo.getTempModel().getId());
		paySuccessMessage.setNickName(userInfo.getNickName());
		if (orderNo.getTempOrderNo() != null) {
			paySuccessMessage.setGoodsPrice(orderNo.getTempOrderNo().getOrderRealePrice() + "");
		}
		// Addressed to the recorded link sender. On the host side parseAllMessage matches toUserId
		// and shows the useType 1 tip.
		paySuccessMessage.setToUserId(orderNo.getSendLikeUserId());
		sendMessage(paySuccessMessage);
		//支付成功--统计
		if (!DataTypeUtils.isEmpty(orderNo.getTempOrderNo()) && mContext != null) {
			String userId = FbspApplication.getInstance().getAuth().getTokenValue().getUserId();
			Map<String, Object> payEventMap = new HashMap<String, Object>();// 直播 - 主播自定义的快捷商品支付成功
			payEventMap.put("userid", userId);// 用户 ID
			payEventMap.put("orderid", orderNo.getTempOrderNo().getOrdersNo());
			payEventMap.put("item", "主播自定义的快捷商品");
			payEventMap.put("amount", orderNo.getTempOrderNo().getOrderRealePrice());
			MobclickAgent.onEvent(mContext, "__finish_payment", payEventMap);
		}
	}

	/**
	 * 客户端支付失败
	 *
	 * @param useType 1表示支付失败，其他表示下单失败
	 * @param messageFailure 失败信息
	 */
	public void clientPayFailure(int useType, String messageFailure) {
		// Without a purchase record there is nothing to report. useType 1 sends a payment failure,
		// and any other value sends an order failure; both go to the recorded link sender.
		if (DataTypeUtils.isEmpty(mRecordOtherInfo)) {
			return;
		}
		if (useType == 1) {
			PayFailureMessage payFailureMessage = new PayFailureMessage();
			payFailureMessage.setContent(messageFailure);
			if (mRecordOtherInfo.getTempOrderNo() != null) {
				payFailureMessage.setGoodsPrice(mRecordOtherInfo.getTempOrderNo().getOrderRealePrice() + "");
			}
			payFailureMessage.setGoodsId(mRecordOtherInfo.getTempModel().getId());
			payFailureMessage.setNickName(userInfo.getNickName());
			payFailureMessage.setToUserId(mRecordOtherInfo.getSendLikeUserId());
			sendMessage(payFailureMessage);
		} else {
			OrderFailureMessage orderFailureMessage = new OrderFailureMessage();
			orderFailureMessage.setContent(messageFailure);
			if (mRecordOtherInfo.getTempOrderNo() != null) {
				orderFailureMessage.setGoodsPrice(mRecordOtherInfo.getTempOrderNo().getOrderRealePrice() + "");
			}
			orderFailureMessage.setGoodsId(mRecordOtherInfo.getTempModel().getId());
			orderFailureMessage.setNickName(userInfo.getNickName());
			orderFailureMessage.setToUserId(mRecordOtherInfo.getSendLikeUserId());
			sendMessage(orderFailureMessage);
		}

	}

	/**
	 * 支付成功回调
	 */
	public void livePaySuccess() {
		// Reports success straight from the stored record, without the confirmation query that
		// getPayResult makes.
		if (DataTypeUtils.isEmpty(mRecordOtherInfo)) {
			return;
		}
		clientPaySuccess(mRecordOtherInfo);
	}

	@Override
	protected void liveViewNo() {
		super.liveViewNo();
	}

	private boolean isShowing = true;

	/**
	 * 切换子控件的显示与隐藏
	 */
	public void IsShowingHideView() {

		// isShowing starts true, so the first call hides all five views and the second shows them
		// again.
		if (commentListView != null)
			commentListView.setVisibility(isShowing ? View.GONE : View.VISIBLE);

		if (likeView != null)
			likeView.setVisibility(isShowing ? View.GONE : View.VISIBLE);

		if (controlView != null)
			controlView.setVisibility(isShowing ? View.GONE : View.VISIBLE);

		if (alivcRoomInfoView != null)
			alivcRoomInfoView.setVisibility(isShowing ? View.GONE : View.VISIBLE);

		if (currentView != null)
			currentView.setVisibility(isShowing ? View.GONE : View.VISIBLE);
		isShowing = !isShowing;

	}


	public void livePayFailure(String failureMsg) {
		clientPayFailure(1, failureMsg);
	}

	public void wxFastSuccess() {
		// Confirms through the same order query as an in-window payment success.
		getPayResult();
	}

	/*==========SDK相关回调接口=========*/

	/**
	 * STS刷新后更新到直播间
	 */
	private IStsTokenListener mStsTokenListener = sts -> {
		// Called by LiveStsManager after a refresh. The new token reaches the SDK only while the
		// room exists.
		LogUtils.d("LiveStsManager", "alivcILiveRoom.refreshSts(sts); alivc live room refresh sts");
		if (alivcILiveRoom != null) {
			alivcILiveRoom.refreshSts(sts);
		}
	};

	/**
	 * auth鉴权回调
	 */
	private IAlivcAuthListener alivcLiveAuthNotifyListener = new IAlivcAuthListener() {
		@Override
		public void onSTSTokenExpired(Object object, AlivcSts alivcSts) {
			Log.e("LiveStsManager", "onSTSTokenExpired**********");
			// A token that has expired and one close to expiry both trigger the same refresh for
			// the current user. The new token then arrives through mStsTokenListener.
			LiveStsManager.getInstance().refreshStsToken(userInfo.getUserId(),null);
		}

		@Override
		public void onStsTokenCloseExpire(Object object, AlivcSts alivcSts) {
			Log.e("LiveStsManager", "onStsTokenCloseExpire**********");
			LiveStsManager.getInstance().refreshStsToken(userInfo.getUserId(),null);
		}
	};

	private IAlivcLiveRoomNotifyListener alivcLiveRoomNotifyListener = new IAlivcLiveRoomNotifyListener() {
		@Override
		public void onNotifyUpMic(Object version, String ping) {
			// isLiveMic tracks whether a stream is live for this view. onResume, the SDK error
			// handler and the player callbacks all read it.
			isLiveMic = true;
		}

		@Override
		public void onNotifyDownMic(Object version, final String userIds) {
			//链接已经断开
			Log.i("end====", "onNotifyDownMic:" + Thread.currentThread());
			isLiveMic = false;
			// Runs on the main thread. An open float window is simply released. Otherwise the
			// stream-off dialog appears only when the user who went down is the anchor.
			HandleUtils.getMainThreadHandler().post(() -> {
								if (FloatWindowManager.getInstance().isWindowShow()) {
									FloatWindowManager.getInstance().releaseWindow();
								} else {
									dismissProgressDialog();
									if (userIds.equals(mRoomInfo.getAnchorId())) {
										alivcRoomInfoView.updateBackground(false);
										controlView.updateChat();
										showDialog(mContext, mContext.getString(R.string.streamoff), false);
									}
								}
			});

		}

		@Override
		public void onForbidStream(Object o, final String userIds) {
			//链接已经断开
			isLiveMic = false;
			// Same handling as onNotifyDownMic, but run directly on the callback's thread and
			// without the else, so the progress dialog is dismissed even when a float window was
			// released.
			if (FloatWindowManager.getInstance().isWindowShow()) {
				FloatWindowManager.getInstance().releaseWindow();
			}
			dismissProgressDialog();
			if (userIds.equals(mRoomInfo.getAnchorId())) {
				alivcRoomInfoView.updateBackground(false);
				controlView.updateChat();
				showDialog(mContext, mContext.getString(R.string.streamoff), false);
			}
		}

		@Override
		public void onNotifyKickoutUser(Object object, String ping, String msg) {
		}
	};
	/**
	 * alivclivePusher需要处理的监听
	 */
	private IAlivcPusherNotifyListener alivclivePushNotifyListener = new IAlivcPusherNotifyListener() {
		@Override
		public void onFirstFramePreviewed(Object o) {
			Log.e(TAG, "onFirstFramePreviewed:");
		}

		@Override
		public void onPushStarted(AlivcLivePusher alivcLivePusher) {
			showToast("开始直播");

		}

		@Override
		public void onPushStoped(AlivcLivePusher alivcLivePusher) {
			showToast("直播结束");
		}

		@Override
		public void onPushPauesed(AlivcLivePusher alivcLivePusher) {
		}

		@Override
		public void onPushResumed(AlivcLivePusher alivcLivePusher) {

		}
	};
	
	/**
	 * 播放器需要处理的监听
	 */
	private IAlivcPlayerNotifyListener alivcLivePlayerListener = new IAlivcPlayerNotifyListener() {
		@Override
		public void onPlayerStarted(Object o, String s) {
			Log.e(TAG, "onPlayerStarted");
			// Playback start marks the stream live. For an audience member it also syncs the chat
			// input state and the background.
			isLiveMic = true;
			dismissProgressDialog();
			if (alivcLiveRole == AlivcLiveRole.ROLE_AUDIENCE) {
				getCurrentRoomInfo();
				alivcRoomInfoView.updateBackground(true);
			}
		}

		@Override
		public void onPlayerStopped(Object o, String s) {
			Log.e(TAG, "onPlayerStopped:");
			isLiveMic = false;
			// An open float window is released when playback stops.
			if (FloatWindowManager.getInstance().isWindowShow()) {
				FloatWindowManager.getInstance().releaseWindow();
			} else {
				if(isLiveMic && isLogin) {
					HandleUtils.getMainThreadHandler().post(() -> TipDialog.showTipDialog(mContext,"直播中断,请重试", "关闭", "重试",() -> reconnect()));
				}
			}

		}

		@Override
		public void onPlayerBufferingStarted(Object o, String s) {

			showToast("播放缓冲中。。。");
		}

		@Override
		public void onPlayerBufferingEnded(Object o, String s) {

			showToast("播放缓冲结束");

		}
	};
	 private IAlivcNetworkListener alivcLiveRoomNetworkListener = new IAlivcNetworkListener() {
		@Override
		public void onReconnectStart() {
			Log.e(TAG, "onReconnectStart:");
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			String time = sdf.format(new Date());
			// The reconnect start is shown only in the local chat list, stamped with HH:mm, e.g.
			// "14:05".
			onAddMsg(LiveConstants.ALIVC_PUSHER_EVENT_RTMP_RECONNECT_START, time + ":重新连接");
		}

		@Override
		public void onReconnectFail() {
			Log.e(TAG, "onReconnectFail:" + Thread.currentThread().getId());
			// The retry dialog appears only when isLogin is true; confirming calls reconnect.
			if(isLogin) {
				HandleUtils.getMainThreadHandler().post(() -> TipDialog.showTipDialog(mContext,"重新连接失败,请重试", "取消", "确定",() -> reconnect()));
			}
		}

		@Override
		public void onReconnectSucceed() {
			alivcRoomInfoView.updateBackground(true);
			dismissProgressDialog();
			Log.e(TAG, "onReconnectSucceed:" + Thread.currentThread().getId());
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			String time = sdf.format(new Date());
			onAddMsg(LiveConstants.ALIVC_PUSHER_EVENT_RTMP_RECONNECT_SUCCESS, time + ":重新连接成功");
		}

		@Override
		public void onNetworkPoor(Object o) {
			Log.e(TAG, "onNetworkPoor:");
			showToast("网络状态较差，请检查网络环境~~");
		}

		@Override
		public void onNetworkRecovery(Object o) {
			Log.e(TAG, "onNetworkRecovery:");
		}

		@Override
		public void onPacketsLost() {

		}
	};

	/**
	 * SDK错误监听
	 */
	 IAlivcErrorListener alivcLiveRoomErrorListener = new IAlivcErrorListener() {
		@Override
		public void onSDKError(Object o, AlivcCommonError alivcCommonError) {
			Log.i("end====", "onSystemError:" + Thread.currentThread());
			//系统错误
			dismissProgressDialog();
			// Any SDK error dismisses the progress dialog and releases an open float window.
			// Resetting the background and the automatic reconnect for code 1016 happen only while
			// a stream is live.
			if (FloatWindowManager.getInstance().isWindowShow()) {
				FloatWindowManager.getInstance().releaseWindow();
			}
			if (isLiveMic) {
				if (alivcRoomInfoView != null) {
					alivcRoomInfoView.setBackground();
				}
				if (alivcCommonError != null) {
					if (alivcCommonError.getErrorCode() == 1016) {
						Log.e("live_error", alivcCommonError.getErrorMessage());
						reconnect();
					}
				}
			}
		}
	};
	/*======互动消息回调*============*/
	private IAlivcInteractiveNotifyListener alivcInteractiveListener = new IAlivcInteractiveNotifyListener() {
		@Override
		public void onNotifyLike(Object o, int cnt) {
			Log.e(TAG, "onNotifyLike:" + "count" + cnt);
			Log.e("threadMMM", Thread.currentThread().getId() + "))))))))))))))");
			// Counts of zero or less are ignored. The overlay adds the count, and its callback
			// passes the new total, which only the host saves to the server. Audience members also
			// animate cnt praises.
			if (cnt > 0) {
				alivcRoomInfoView.updateLikeCount(cnt, totalCount -> {
					if (alivcLiveRole == AlivcLiveRole.ROLE_HOST) {
						LiveHttpManager.getInstance().saveLikeCount(mRoomInfo.getId(), totalCount);
					}
				});
				if (alivcLiveRole == AlivcLiveRole.ROLE_AUDIENCE) {
					likeView.addPraise(cnt);
				}
			}
		}

		@Override
		public void onNotifyChatMsg(Object o, String senderId, String content, String data) {
			try {
				// The message body comes Base64-encoded in data and is decoded with DEFAULT flags;
				// content is passed along separately for doNormalMessage. Any exception is only
				// printed.
				handleMessage(new String(Base64.decode(data, android.util.Base64.DEFAULT)),content);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onNotifyAllowChat(Object o, String ping, String msg) {
		}

		@Override
		public void onNotifyForbidChat(Object o, String s, String s1, AlivcInteractiveForbidChatType alivcInteractiveForbidChatType, long l) {
		}

		private void handleMessage(String content,String chatContent) {

			BaseParse parse;
			// A "[n]" prefix selects the parser, e.g. "[3]abc" gives type 3 and the body "abc".
			// Text without the prefix is parsed as type 0, and a non-numeric n throws.
			if (content.startsWith("[")) {
				int index = content.indexOf("]");
				int type = Integer.valueOf(content.substring(1, index));
				content = content.substring(index + 1);
				parse = ParseManage.getParse(type);
			} else {
				//目前按0来,正常消息
				parse = ParseManage.getParse(0);
			}
			// A type that ParseManage does not know yields null, and the user is told to update.
			if (parse == null) {
				showToast("此版本太低，请更新版本");
				return;
			}
			LiveMessage message = parse.parse(content);
			// Chat messages go to the chat list. Every other message goes first to
			// parseAllMessage, then to parseOnlyMessage if it targets this user, and then to
			// parseAnchorMessage if this user is the anchor or the assistant.
			if (message.getMessageType() == LiveConstants.ALIVC_MESSAGE_TYPE_CHAT) {
				NormalMessage liveMessage = (NormalMessage) message;

				//需要分版本来判断内容是否加密
				if(chatContent==null) {
					// A null chatContent, as on the msgType 99 path, keeps the parsed content as
					// it is; otherwise doNormalMessage replaces it with the decoded chat content.
					doNormalMessageFromApplet(liveMessage);
				}
				else {
					doNormalMessage(liveMessage,chatContent);
				}

			} else {
				//所有人共有
				parseAllMessage(message);
				//仅定向
				if (userInfo.getUserId().equals(message.getUser_id())) {
					parseOnlyMessage(message);
				}
				//为主播或者场控
				if (userInfo.getUserId().equals(mRoomInfo.getAnchorId()) || userInfo.getUserId().equals(mRoomInfo
						.getLiveAssistant())) {
					parseAnchorMessage(message);
				}
			}
		}

		@Override
		public void onNotifyCustomMsg(Object o, String msg) {//自定义消息的处理
			LogUtils.d(TAG, "notify custom message = " + msg);
			if (TextUtils.isEmpty(msg)) {
				return;
			}
			JSONObject jsonObject = null;
			try {
				jsonObject = JSON.parseObject(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (jsonObject == null) {
				return;
			}
			// A clientVersion above 1 is rejected with an update toast, while a missing key lets
			// the message through.
			if (jsonObject.containsKey("clientVersion")) {
				int version = jsonObject.getInteger("clientVersion");
				if (version > 1) {
					showToast("此版本较低，请更新到最新版本");
					return;
				}
			}
			if (jsonObject.containsKey("msgType")) {
				int msgType = jsonObject.getIntValue("msgType");
				// Action "1" adds an enter line to the chat, and every room user message refreshes
				// the viewer count.
				if (msgType == 4) {//房间用户消息
					if ("1".equals(jsonObject.getString("action"))) {
						String name = jsonObject.getString("userName");
						commentListView.addMessageUserEnterOrLeaveRoom(name);
					}
					updateViewerCount();
				} else if (msgType == 2 || msgType == 3 || msgType == 5) {//直播链接
					// Only the targeted user acts, and repeated goods ids are dropped through
					// recordLinkGoods. msgType 2, 3 and 5 map to buy types 15, 1 and 16, and the
					// JSON buyType becomes the link type. For example, msgType 3, goodsId "g1",
					// buyType 1 calls getGoodsDetail("g1", 1, 1), which creates a fast order.
					if (userInfo.getUserId().equals(jsonObject.getString("userId"))) {
						String linkGoods = jsonObject.getString("goodsId");
						if(recordLinkGoods.equals(linkGoods)){
							return;
						}
						recordLinkGoods = linkGoods;
						int buyType = jsonObject.getIntValue("buyType");
						if (msgType == 2) {//赠送
							getGoodsDetail(linkGoods, 15, buyType);
						} else if (msgType == 3) {//快速购买
							getGoodsDetail(linkGoods, 1, buyType);
						} else if (msgType == 5) {//自定义
							getGoodsDetail(linkGoods, 16, buyType);
						}
						if(jsonObject.containsKey("anchorId")){
							// The anchorId field, when present, becomes the recipient of the
							// payment result.
							sendLinkUserId = jsonObject.getString("anchorId");
						}

					}

				} else if (msgType == 99) {//按聊天消息处理
					System.out.println("message:" + msg);
					// The whole JSON text goes through the bracket parse with a null chat content,
					// so a chat message here takes the doNormalMessageFromApplet path.
					handleMessage(msg,null);

				}
			}
		}
	};

 }
