/*
 * Order summary holding an order number, timestamps, a price, goods ids and recipient details. It
 * is filled either by the no-argument constructor plus setters or all at once by the full
 * constructor. Two getters derive values instead of returning fields: the price comes back as a
 * String from Util.priceProcess, and getCountDown computes the remaining time from expireAt and
 * TimeUtil.getCurrentTime.
 */
package info.zalvevan.fbsp.model;

import info.zalvevan.fbsp.utils.TimeUtil;
import info.zalvevan.fbsp.utils.Util;

import java.util.List;

public class AddOrderContent {

	private String ordersNo;
	private long createAt;
	/**
	 * 付款失效时间
	 */
	private long expireAt;
	/**
	 * Kept as a raw long, but its getter returns the String made by Util.priceProcess, so the
	 * getter and setter types differ.
	 */
	private long orderRealePrice;
	private List<String> goodsIds;
	private String recUserName;
	private String recPhone;
	private String recAddress;

	public AddOrderContent() {}

	public AddOrderContent(String ordersNo, long createAt, long expireAt, long orderRealePrice, List<String> goodsIds, String recUserName, String recPhone,
						   String recAddress) {
		this.ordersNo = ordersNo;
		this.createAt = createAt;
		this.expireAt = expireAt;
		this.orderRealePrice = orderRealePrice;
		// The list reference is stored as given, so later changes to the caller's list show
		// through getGoodsIds.
		this.goodsIds = goodsIds;
		this.recUserName = recUserName;
		this.recPhone = recPhone;
		this.recAddress = recAddress;
	}

	public String getOrdersNo() {
		return ordersNo;
	}

	public void setOrdersNo(String ordersNo) {
		this.ordersNo = ordersNo;
	}

	public long getCreateAt() {
		return createAt;
	}

	public void setCreateAt(long createAt) {
		this.createAt = createAt;
	}

	public String getOrderRealePrice() {
		return Util.priceProcess(orderRealePrice);
	}

	public void setOrderRealePrice(long orderRealePrice) {
		this.orderRealePrice = orderRealePrice;
	}

	public List<String> getGoodsIds() {
		return goodsIds;
	}

	public void setGoodsIds(List<String> goodsIds) {
		this.goodsIds = goodsIds;
	}

	public long getExpireAt() {
		return expireAt;
	}

	public void setExpireAt(long expireAt) {
		this.expireAt = expireAt;
	}

	/**
	 * Integer division truncates toward zero: expireAt 90500 and current time 30000 give 60, and
	 * past expiry 29000 minus 30500 gives -1, not -2.
	 */
	public long getCountDown() {
		return (getExpireAt() - TimeUtil.getCurrentTime()) / 1000;
	}

	public String getRecUserName() {
		return recUserName;
	}

	public void setRecUserName(String recUserName) {
		this.recUserName = recUserName;
	}

	public String getRecPhone() {
		return recPhone;
	}

	public void setRecPhone(String recPhone) {
		this.recPhone = recPhone;
	}

	public String getRecAddress() {
		return recAddress;
	}

	public void setRecAddress(String recAddress) {
		this.recAddress = recAddress;
	}
}
