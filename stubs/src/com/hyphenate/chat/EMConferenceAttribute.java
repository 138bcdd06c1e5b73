// Stand-in for the Hyphenate (Easemob) chat SDK: EMConferenceAttribute, used only as a type.
package com.hyphenate.chat;

public class EMConferenceAttribute {
}
