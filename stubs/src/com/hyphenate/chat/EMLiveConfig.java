// Stand-in for the Hyphenate (Easemob) chat SDK: EMLiveConfig, used only as a type.
package com.hyphenate.chat;

public class EMLiveConfig {
}
