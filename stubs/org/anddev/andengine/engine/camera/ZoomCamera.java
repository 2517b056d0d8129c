/* Stand-in for the AndEngine GLES1 API (no registry serves it): written from this project's callers, nothing drawn. */
package org.anddev.andengine.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
