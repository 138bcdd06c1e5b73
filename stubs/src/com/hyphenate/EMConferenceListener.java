// Stand-in for the Hyphenate (Easemob) chat SDK: conference listener (only its nested types are used).
package com.hyphenate;

public interface EMConferenceListener {
    enum StreamFrameType {}

    enum StreamState {}
}
