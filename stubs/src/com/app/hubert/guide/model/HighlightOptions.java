// Stand-in for NewbieGuide's HighlightOptions (per-highlight options; nothing of it is read).
package com.app.hubert.guide.model;

public class HighlightOptions {
}
