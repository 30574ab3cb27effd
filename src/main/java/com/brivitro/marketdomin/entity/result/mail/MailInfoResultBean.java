/*
 * Carries one mail order (sender and receiver contacts, address parts and region ids, weight, fee,
 * bill and order codes, print state and site details) and moves it between Android components
 * through Parcel. The Parcel constructor and writeToParcel handle the same 39 values in the same
 * order, so the two must always change together. The 26-argument constructor fills only the public
 * data fields, leaving the site, flag, region id, hasOurPrint and orderChannel values at their
 * defaults. isOwnPrint, isUnPrint and isZtoChannel derive booleans from hasOurPrint, printFlag and
 * orderChannel.
 */
package com.brivitro.marketdomin.entity.result.mail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class MailInfoResultBean implements Parcelable {
	public long id;
	public String sendMan;
	public String sendManMobile;
	public String sendAddress;
	public String recMan;
	public String recManMobile;
	public String recAddress;
	public String gmtCreator;
	public String uniqueCode;
	public String printStatus;
	public String failReason;
	public double weight;
	public String items;
	public String expressType;
	public String expressName;
	public String billCode;
	public String orderCode;
	public double userFee;
	public String sendProv;
	public String sendCity;
	public String sendDist;
	public String recProv;
	public String recCity;
	public String recDist;
	public String newRecAddress;
	public String newSendAddress;

	/**
	 * 是否由我方打印，值为1时表示我方打印
	 */
	private Integer hasOurPrint;

	@Expose
	public boolean isChecked = false;// 是否选中

	/**
	 * These private site and flag values are reached only through accessors and the parcel. The
	 * 26-argument constructor leaves the strings null and the ints 0.
	 */
	private String expressSiteName;
	private String expressSiteCode;
	private int sourceFlag;
	private int printFlag;

	/**
	 * Integer print status codes: -1 cancelled, -2 failed, 0 unprinted, 2 printed and 3 signed. No
	 * constant is given for 1.
	 */
	public static final int WB_PRINT_STATUS_CANCEL = -1;
	public static final int WB_PRINT_STATUS_FAILED = -2;
	public static final int WB_PRINT_STATUS_UNPRINT = 0;
	public static final int WB_PRINT_STATUS_PRINTED = 2;
	public static final int WB_PRINT_STATUS_SIGNED = 3;

	/**
	 * These values are compared against orderChannel. Only ORDER_CHANNEL_ZTO is tested in this
	 * class, by isZtoChannel.
	 */
	public static final int ORDER_CHANNEL_TX = 1;
	public static final int ORDER_CHANNEL_ZTO = 3;// 自家快递订单
	/**
	 * Stays 0 unless set through setOrderChannel or read from a parcel, so a bean from the
	 * 26-argument constructor matches neither channel constant.
	 */
	private int orderChannel;
	/**
	 * Region ids are kept apart from the region names above. They travel in the parcel right after
	 * printFlag.
	 */
	private String recProvId;
	private String recCityId;
	private String recDistId;
	private String sendProvId;
	private String sendCityId;
	private String sendDistId;

	/**
	 * Android reads this static CREATOR to rebuild instances. createFromParcel hands the parcel to
	 * the Parcel constructor, and newArray returns an array of the requested size whose slots are
	 * all null.
	 */
	public static final Creator<MailInfoResultBean> CREATOR = new Creator<MailInfoResultBean>() {
		@Override
		public MailInfoResultBean createFromParcel(Parcel source) {
			return new MailInfoResultBean(source);
		}

		@Override
		public MailInfoResultBean[] newArray(int size) {
			return new MailInfoResultBean[size];
		}
	};

	/**
	 * The read order must mirror writeToParcel exactly, because parcels carry no field names.
	 * hasOurPrint and orderChannel are read just before isChecked, and a null hasOurPrint stays
	 * null.
	 */
	public MailInfoResultBean(Parcel in) {
		this.id = in.readLong();
		// A string written with writeString(null) is read back as null, so any of these strings
		// may come back null.
		this.sendMan = in.readString();
		this.sendManMobile = in.readString();
		this.sendAddress = in.readString();
		this.recMan = in.readString();
		this.recManMobile = in.readString();
		this.recAddress = in.readString();
		this.gmtCreator = in.readString();
		this.uniqueCode = in.readString();
		this.printStatus = in.readString();
		this.failReason = in.readString();
		this.weight = in.readDouble();
		this.items = in.readString();
		this.expressType = in.readString();
		this.expressName = in.readString();
		this.billCode = in.readString();
		this.orderCode = in.readString();
		this.userFee = in.readDouble();
		this.sendProv = in.readString();
		this.sendCity = in.readString();
		this.sendDist = in.readString();
		this.recProv = in.readString();
		this.recCity = in.readString();
		this.recDist = in.readString();
		this.newRecAddress = in.readString();
		this.newSendAddress = in.readString();
		this.expressSiteName = in.readString();
		this.expressSiteCode = in.readString();
		this.sourceFlag = in.readInt();
		this.printFlag = in.readInt();
		this.recProvId = in.readString();
		this.recCityId = in.readString();
		this.recDistId = in.readString();
		this.sendProvId = in.readString();
		this.sendCityId = in.readString();
		this.sendDistId = in.readString();
		// writeValue stores a type tag before the value, which lets readValue return either null
		// or a boxed Integer. A plain readInt here would misread the stream and shift every later
		// value.
		this.hasOurPrint = (Integer) in.readValue(Integer.class.getClassLoader());
		this.orderChannel = in.readInt();
		// Any nonzero byte counts as true.
		this.isChecked = in.readByte() != 0;
	}

	/**
	 * Sets only the fields it names. Afterwards isOwnPrint is false because hasOurPrint is null,
	 * isUnPrint is true because printFlag is 0, isZtoChannel is false because orderChannel is 0,
	 * and isChecked stays false.
	 */
	public MailInfoResultBean(long id, String sendMan, String sendManMobile, String sendAddress, String recMan,
			String recManMobile, String recAddress, String gmtCreator, String uniqueCode, String printStatus,
			String failReason, double weight, String items, String expressType, String expressName, String billCode,
			String orderCode, double userFee, String sendProv, String sendCity, String sendDist, String recProv,
			String recCity, String recDist, String newRecAddress, String newSendAddress) {
		this.id = id;
		this.sendMan = sendMan;
		this.sendManMobile = sendManMobile;
		this.sendAddress = sendAddress;
		this.recMan = recMan;
		this.recManMobile = recManMobile;
		this.recAddress = recAddress;
		this.gmtCreator = gmtCreator;
		this.uniqueCode = uniqueCode;
		this.printStatus = printStatus;
		this.failReason = failReason;
		this.weight = weight;
		this.items = items;
		this.expressType = expressType;
		this.expressName = expressName;
		this.billCode = billCode;
		this.orderCode = orderCode;
		this.userFee = userFee;
		this.sendProv = sendProv;
		this.sendCity = sendCity;
		this.sendDist = sendDist;
		this.recProv = recProv;
		this.recCity = recCity;
		this.recDist = recDist;
		this.newRecAddress = newRecAddress;
		this.newSendAddress = newSendAddress;
	}

	public String getBillCode() {
		return billCode;
	}

	public String getExpressName() {
		return expressName;
	}

	public String getExpressSiteCode() {
		return expressSiteCode;
	}

	public String getExpressSiteName() {
		return expressSiteName;
	}

	public String getExpressType() {
		return expressType;
	}

	public String getFailReason() {
		return failReason;
	}

	public String getGmtCreator() {
		return gmtCreator;
	}

	/**
	 * May return null. Test through isOwnPrint instead of unboxing this value, because unboxing
	 * null throws NullPointerException.
	 */
	public Integer getHasOurPrint() {
		return hasOurPrint;
	}

	public long getId() {
		return id;
	}

	public String getItems() {
		return items;
	}

	public String getNewRecAddress() {
		return newRecAddress;
	}

	public String getNewSendAddress() {
		return newSendAddress;
	}

	public int getOrderChannel() {
		return orderChannel;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public int getPrintFlag() {
		return printFlag;
	}

	public String getPrintStatus() {
		return printStatus;
	}

	public String getRecAddress() {
		return recAddress;
	}

	public String getRecCity() {
		return recCity;
	}

	public String getRecCityId() {
		return recCityId;
	}

	public String getRecDist() {
		return recDist;
	}

	public String getRecDistId() {
		return recDistId;
	}

	public String getRecMan() {
		return recMan;
	}

	public String getRecManMobile() {
		return recManMobile;
	}

	public String getRecProv() {
		return recProv;
	}

	public String getRecProvId() {
		return recProvId;
	}

	public String getSendAddress() {
		return sendAddress;
	}

	public String getSendCity() {
		return sendCity;
	}

	public String getSendCityId() {
		return sendCityId;
	}

	public String getSendDist() {
		return sendDist;
	}

	public String getSendDistId() {
		return sendDistId;
	}

	public String getSendMan() {
		return sendMan;
	}

	public String getSendManMobile() {
		return sendManMobile;
	}

	public String getSendProv() {
		return sendProv;
	}

	public String getSendProvId() {
		return sendProvId;
	}

	public int getSourceFlag() {
		return sourceFlag;
	}

	public String getUniqueCode() {
		return uniqueCode;
	}

	public double getUserFee() {
		return userFee;
	}

	@Override
	public int describeContents() {
		// Zero declares that the parcel holds no file descriptors; only primitives, strings and
		// one boxed Integer are written.
		return 0;
	}

	public double getWeight() {
		return weight;
	}

	/**
	 * The null check runs first because hasOurPrint == 1 unboxes the Integer. The comparison is by
	 * value, so null gives false, 1 gives true and 2 gives false.
	 */
	public boolean isOwnPrint() {
		return hasOurPrint != null && hasOurPrint == 1;
	}

	/**
	 * Reads printFlag, not printStatus or the WB_PRINT_STATUS codes. Because printFlag defaults to
	 * 0, a bean whose flag was never set reports unprinted.
	 */
	public boolean isUnPrint() {
		return printFlag == 0;
	}

	/**
	 * orderChannel is a primitive int, so there is no null case. A value of 3 gives true, while 1
	 * or 0 gives false.
	 */
	public boolean isZtoChannel() {
		return ORDER_CHANNEL_ZTO == orderChannel;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public void setExpressSiteCode(String expressSiteCode) {
		this.expressSiteCode = expressSiteCode;
	}

	public void setExpressSiteName(String expressSiteName) {
		this.expressSiteName = expressSiteName;
	}

	public void setExpressType(String expressType) {
		this.expressType = expressType;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public void setGmtCreator(String gmtCreator) {
		this.gmtCreator = gmtCreator;
	}

	public void setHasOurPrint(Integer hasOurPrint) {
		this.hasOurPrint = hasOurPrint;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setItems(String items) {
		this.items = items;
	}

	public void setNewRecAddress(String newRecAddress) {
		this.newRecAddress = newRecAddress;
	}

	public void setNewSendAddress(String newSendAddress) {
		this.newSendAddress = newSendAddress;
	}

	public void setOrderChannel(int orderChannel) {
		this.orderChannel = orderChannel;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public void setPrintFlag(int printFlag) {
		this.printFlag = printFlag;
	}

	public void setPrintStatus(String printStatus) {
		this.printStatus = printStatus;
	}

	public void setRecAddress(String recAddress) {
		this.recAddress = recAddress;
	}

	public void setRecCity(String recCity) {
		this.recCity = recCity;
	}

	public void setRecCityId(String recCityId) {
		this.recCityId = recCityId;
	}

	public void setRecDist(String recDist) {
		this.recDist = recDist;
	}

	public void setRecDistId(String recDistId) {
		this.recDistId = recDistId;
	}

	public void setRecMan(String recMan) {
		this.recMan = recMan;
	}

	public void setRecManMobile(String recManMobile) {
		this.recManMobile = recManMobile;
	}

	public void setRecProv(String recProv) {
		this.recProv = recProv;
	}

	public void setRecProvId(String recProvId) {
		this.recProvId = recProvId;
	}

	public void setSendAddress(String sendAddress) {
		this.sendAddress = sendAddress;
	}

	public void setSendCity(String sendCity) {
		this.sendCity = sendCity;
	}

	public void setSendCityId(String sendCityId) {
		this.sendCityId = sendCityId;
	}

	public void setSendDist(String sendDist) {
		this.sendDist = sendDist;
	}

	public void setSendDistId(String sendDistId) {
		this.sendDistId = sendDistId;
	}

	public void setSendMan(String sendMan) {
		this.sendMan = sendMan;
	}

	public void setSendManMobile(String sendManMobile) {
		this.sendManMobile = sendManMobile;
	}

	public void setSendProv(String sendProv) {
		this.sendProv = sendProv;
	}

	public void setSendProvId(String sendProvId) {
		this.sendProvId = sendProvId;
	}

	public void setSourceFlag(int sourceFlag) {
		this.sourceFlag = sourceFlag;
	}

	public void setUniqueCode(String uniqueCode) {
		this.uniqueCode = uniqueCode;
	}

	public void setUserFee(double userFee) {
		this.userFee = userFee;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	/**
	 * An int argument selects this overload and widens to double, so setWeight(3) stores 3.0. A
	 * double argument goes to the other setter.
	 */
	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * flags is ignored. Each value is written in the exact order the Parcel constructor reads it.
	 * A new field must be written and read at the same position in both, or every later value is
	 * read from the wrong offset.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.sendMan);
		dest.writeString(this.sendManMobile);
		dest.writeString(this.sendAddress);
		dest.writeString(this.recMan);
		dest.writeString(this.recManMobile);
		dest.writeString(this.recAddress);
		dest.writeString(this.gmtCreator);
		dest.writeString(this.uniqueCode);
		dest.writeString(this.printStatus);
		dest.writeString(this.failReason);
		dest.writeDouble(this.weight);
		dest.writeString(this.items);
		dest.writeString(this.expressType);
		dest.writeString(this.expressName);
		dest.writeString(this.billCode);
		dest.writeString(this.orderCode);
		dest.writeDouble(this.userFee);
		dest.writeString(this.sendProv);
		dest.writeString(this.sendCity);
		dest.writeString(this.sendDist);
		dest.writeString(this.recProv);
		dest.writeString(this.recCity);
		dest.writeString(this.recDist);
		dest.writeString(this.newRecAddress);
		dest.writeString(this.newSendAddress);
		dest.writeString(this.expressSiteName);
		dest.writeString(this.expressSiteCode);
		dest.writeInt(this.sourceFlag);
		dest.writeInt(this.printFlag);
		dest.writeString(this.recProvId);
		dest.writeString(this.recCityId);
		dest.writeString(this.recDistId);
		dest.writeString(this.sendProvId);
		dest.writeString(this.sendCityId);
		dest.writeString(this.sendDistId);
		// Uses writeValue instead of writeInt because hasOurPrint is a nullable Integer, and
		// unboxing null for writeInt would throw.
		dest.writeValue(this.hasOurPrint);
		dest.writeInt(this.orderChannel);
		dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
	}
}
