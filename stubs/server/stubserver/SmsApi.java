package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Part of the stand-in for the app's REST server (see StubServer): SMS codes. No SMS is sent; the
 * code (4 digits, what the password reset's code boxes take) is kept in State.smsCodes (and
 * printed), where tests read it.
 */
public class SmsApi implements StubApi {
    static final long CODE_LIFETIME = 5 * 60 * 1000;
    static final int MAX_TRIES = 5;

    @Override
    public void register() {
        // SendMessagePack: phone -> the code id.
        StubServer.route("/auth/message/sendMessage", req -> {
            String phone = req.param("phone");
            if (phone == null || phone.isEmpty())
                throw new ApiError(-160001, "手机号码不能为空");
            String codeId = req.state().nextId();
            JSONObject sms = new JSONObject();
            sms.put("phone", phone);
            sms.put("code", String.format("%04d", ThreadLocalRandom.current().nextInt(10000)));
            sms.put("sentAt", System.currentTimeMillis());
            sms.put("tries", 0);
            req.state().smsCodes.put(codeId, sms);
            System.out.println("stubserver: SMS code " + sms.getString("code") + " for " + phone + " (codeId " + codeId + ")");
            return codeId;
        });
    }

    /**
     * Checks an SMS code and uses it up. Errors: -160003 no such code for this phone, -160005
     * expired, -160006 too many tries, -160004 wrong code.
     */
    public static void checkCode(State state, String codeId, String phone, String code) {
        checkCode(state, codeId, phone, code, true);
    }

    /** As checkCode; a right code is used up only when useUp (a check before the step that uses it keeps it). */
    public static void checkCode(State state, String codeId, String phone, String code, boolean useUp) {
        JSONObject sms = codeId == null ? null : state.smsCodes.get(codeId);
        if (sms == null || !sms.getString("phone").equals(phone))
            throw new ApiError(-160003, "验证码错误");
        if (System.currentTimeMillis() - sms.getLongValue("sentAt") > CODE_LIFETIME)
            throw new ApiError(-160005, "验证码已失效");
        if (sms.getIntValue("tries") >= MAX_TRIES)
            throw new ApiError(-160006, "验证次数超限");
        sms.put("tries", sms.getIntValue("tries") + 1);
        if (!sms.getString("code").equals(code))
            throw new ApiError(-160004, "验证码错误");
        if (useUp)
            state.smsCodes.remove(codeId);
    }
}
