/* Stand-in for the AndEngine GLES1 API (no registry serves it): written from this project's callers, nothing drawn. */
package org.anddev.andengine.util;

public enum HorizontalAlign { LEFT, CENTER, RIGHT }
