package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;
import info.zalvevan.fbsp.model.LiveMiantab;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

import java.util.List;

/**
 * 获取直播的首页分类栏目
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(parameterizedType=LiveMiantab.class,value=List.class)
@HttpPackageUrl("/live/userLive/getIndexSectionInfo")
public class GetLiveMainTablebarDataPackage extends FbspHttpPackage {

}
