/*
 * Declares a POST to /sys/config/list with no parameters of its own and a reply typed as a raw
 * Map, so the key and value types are not fixed here.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageReturnType;
import io.cess.comm.http.annotation.HttpPackageUrl;

import java.util.Map;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/sys/config/list")
@HttpPackageReturnType(Map.class)
public class ConfigListPack extends FbspHttpPackage {
}
