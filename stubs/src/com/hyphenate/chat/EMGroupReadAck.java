// Stand-in for the Hyphenate (Easemob) chat SDK: EMGroupReadAck, used only as a type.
package com.hyphenate.chat;

public class EMGroupReadAck {
}
