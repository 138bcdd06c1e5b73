// Stand-in for the Easemob helpdesk (kefu) SDK's Message: an EMMessage that can carry helpdesk info cards.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.Content;

public class Message extends EMMessage {
    protected Message(Type type) {
        super(type);
    }

    public static Message createTxtSendMessage(String content, String to) {
        return build(new Message(Type.TXT), new EMTextMessageBody(content), to);
    }

    /** The card goes into the attributes under its name, as JSON. */
    public void addContent(Content content) {
        setAttribute(content.getName(), content.toString());
    }
}
