// Stand-in for the Sobot customer-service SDK (com.sobot.chat): the goods card sent into a chat.
package com.sobot.chat.api.model;

/**
 * Only setters are given: unlike Sobot's model class, there are no getters to read the card fields
 * back.
 */
public class ConsultingContent {
    private String sobotGoodsTitle;
    private String sobotGoodsDescribe;
    private String sobotGoodsLable;
    private String sobotGoodsImgUrl;

    public void setSobotGoodsTitle(String sobotGoodsTitle) {
        this.sobotGoodsTitle = sobotGoodsTitle;
    }

    public void setSobotGoodsDescribe(String sobotGoodsDescribe) {
        this.sobotGoodsDescribe = sobotGoodsDescribe;
    }

    public void setSobotGoodsLable(String sobotGoodsLable) {
        this.sobotGoodsLable = sobotGoodsLable;
    }

    public void setSobotGoodsImgUrl(String sobotGoodsImgUrl) {
        this.sobotGoodsImgUrl = sobotGoodsImgUrl;
    }
}
