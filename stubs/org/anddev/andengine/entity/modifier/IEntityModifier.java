/* Stand-in for the AndEngine GLES1 API (no registry serves it): written from this project's callers, nothing drawn. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public interface IEntityModifier {
	/** Moves the modifier on by the given time and applies it; returns the time it did not use. */
	float onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();
}
