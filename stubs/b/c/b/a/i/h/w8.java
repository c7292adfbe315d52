// Stand-in for Firebase ML Kit's usage-log feature names (shrunk name b.c.b.a.i.h.w8).
package b.c.b.a.i.h;

public enum w8 {
    CLOUD_TEXT_DETECT,
    CLOUD_DOCUMENT_TEXT_DETECT
}
