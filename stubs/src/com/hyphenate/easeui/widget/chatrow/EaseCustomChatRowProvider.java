// Stand-in for EaseUI's EaseCustomChatRowProvider (only used as a type; the plain chat list has no custom rows).
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
