package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.FindByCommissionType;
import info.zalvevan.fbsp.model.Page;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Declares a paged POST query on the commission-by-type path. The return type annotation pairs
 * Page with FindByCommissionType, so the reply is read as a page of those records. Four int
 * parameters carry the page number, the page size, the commission state and the commission type.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(parameterizedType = FindByCommissionType.class, value = Page.class)
@HttpPackageUrl("/order/com/findByCommissionType")
public class FindByCommissionTypePack extends FbspHttpPackage {

	@HttpParam
	private int pageNo;
	@HttpParam
	private int pageSize;
	/**
	 * This field and commissionType have no private modifier, so code in this package can set them
	 * directly as well as through the setters. Each of them holds 0 when it is never set.
	 */
	@HttpParam
	int commissionState;
	@HttpParam
	int commissionType;
	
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

	public int getCommissionState() {
		return commissionState;
	}

	public void setCommissionState(int commissionState) {
		this.commissionState = commissionState;
	}

	public int getCommissionType() {
		return commissionType;
	}

	public void setCommissionType(int commissionType) {
		this.commissionType = commissionType;
	}
	
	

}
