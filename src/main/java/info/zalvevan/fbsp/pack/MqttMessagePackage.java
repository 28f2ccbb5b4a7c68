/*
 * Relays one chat message of a room by posting deviceId, msg and roomId to the userLive path, with
 * no declared reply.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Relays a chat message of a room to the MQTT bridge.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/live/userLive/sendMqttMessage")
public class MqttMessagePackage extends FbspHttpPackage {
    /**
     * All three are strings that stay null until set, and msg is kept as given with no length or
     * content check here.
     */
    @HttpParam
    private String deviceId;

    @HttpParam
    private String msg;

    @HttpParam
    private String roomId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
