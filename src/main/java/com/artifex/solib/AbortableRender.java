/*
 * Render handle that aborts through a MuPDF Cookie; destroy and finalize do nothing.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.Cookie;

public class AbortableRender extends SORender {

    private Cookie cookie;
    private boolean aborted;

    public AbortableRender(Cookie cookie) {
        super(0);
        aborted = false;
        this.cookie = cookie;
    }

    @Override
    public void abort()
    {
        // A null cookie makes abort a no-op, so aborted stays false.
        if (cookie != null) {
            cookie.abort();
            aborted = true;
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void finalize() throws Throwable {
    }

}
