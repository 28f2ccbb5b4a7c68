package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Part of the stand-in for the app's REST server (see StubServer): what the login and the password
 * reset ask for besides the token (OAuthApi) and the SMS code (SmsApi), and the login's
 * registration with the message system. A user's details are the
 * fields of the State list "users" under the names of the app's GetUserDetailed (userName is sent
 * as username).
 */
public class LoginApi implements StubApi {
    private static final String[] DETAILS = {"userId", "nickName", "mobile", "headPortrait", "userSex", "userBornDate",
            "userAddress", "storeId", "isBanNiceName", "idCardStatus", "bankCardBindStatus"};

    @Override
    public void register() {
        // GetUserDetailedPackage: the logged-in user's details.
        StubServer.route("/auth/getUserDetailed", req -> {
            JSONObject user = req.requireUser();
            JSONObject details = new JSONObject(true);
            details.put("username", user.getString("userName"));
            for (String field : DETAILS)
                details.put(field, user.get(field));
            return details;
        });
        // CompletionUserRelationPack: the user who came by a referral gets its referrer, once; an
        // unknown or own id is refused.
        StubServer.route("/auth/completionUserRelation", req -> {
            JSONObject user = req.requireUser();
            String recommendId = req.param("recommendId");
            if (recommendId == null || recommendId.isEmpty() || user.getString("recommendId") != null)
                return null;
            if (recommendId.equals(user.getString("userId")) || req.state().user(recommendId) == null)
                throw new ApiError(-2406, "推荐人不存在");
            user.put("recommendId", recommendId);
            return null;
        });
        // RegisterMsgSystemPack (sent after each login): the user's alias and tags in the message
        // system, kept on the user.
        StubServer.route("/sys/message/registerMsgSystem", req -> {
            JSONObject user = req.requireUser();
            user.put("msgAlias", req.param("alisName"));
            user.put("msgTags", req.param("tags"));
            return null;
        });
        // checkMessagePack: checks the code (phone, code, codeId) and keeps it for the reset.
        StubServer.route("/auth/message/checkMessage", req -> {
            SmsApi.checkCode(req.state(), req.param("codeId"), req.param("phone"), req.param("code"), false);
            return req.param("codeId");
        });
        // ResetPasswordPack: the code again (used up now), then the new password of the phone's user.
        StubServer.route("/auth/resetPassword", req -> {
            String password = req.param("password");
            if (password == null || password.isEmpty())
                throw new ApiError(-160008, "密码不能为空");
            SmsApi.checkCode(req.state(), req.param("codeId"), req.param("phone"), req.param("code"));
            JSONObject user = req.state().find("users", "mobile", req.param("phone"));
            if (user == null)
                throw new ApiError(-160007, "该手机号未注册");
            user.put("password", password);
            return user.getString("userId");
        });
    }
}
