/*
 * Declares a paged POST query on the goods collection list path whose reply is read as a Page of
 * GoodsSaleDetail. The page number and page size are sent as ints, while weekOrMonth and isBuy are
 * sent as Strings.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.GoodsSaleDetail;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(parameterizedType = GoodsSaleDetail.class, value = Page.class)
@HttpPackageUrl("/goods/collection/getCollectionList")
public class GetCollectionListPack extends FbspHttpPackage {

	/**
	 * The ints default to 0, so a package built without calling the setters holds page 0 with a
	 * page size of 0.
	 */
	@HttpParam
	private int pageNo;
	@HttpParam
	private int pageSize;
	/**
	 * These two String filters stay null when unset, and no allowed values are enforced here.
	 */
	@HttpParam
	private String weekOrMonth;
	@HttpParam
	private String isBuy;
	
	
	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getWeekOrMonth() {
		return weekOrMonth;
	}

	public void setWeekOrMonth(String weekOrMonth) {
		this.weekOrMonth = weekOrMonth;
	}

	public String getIsBuy() {
		return isBuy;
	}

	public void setIsBuy(String isBuy) {
		this.isBuy = isBuy;
	}
}
