// Stand-in for the Sobot customer-service SDK (com.sobot.chat): the start parameters of a chat.
package com.sobot.chat.api.model;

public class Information {
    private ConsultingContent consultingContent;

    public void setConsultingContent(ConsultingContent consultingContent) {
        this.consultingContent = consultingContent;
    }
}
