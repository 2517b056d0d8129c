/* Stand-in for the AndEngine GLES1 API (no registry serves it): written from this project's callers, nothing drawn. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
