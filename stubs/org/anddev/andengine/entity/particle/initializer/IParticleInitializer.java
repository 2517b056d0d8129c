/* Stand-in for the AndEngine GLES1 API (no registry serves it): written from this project's callers, nothing drawn. */
package org.anddev.andengine.entity.particle.initializer;

/** What a particle starts with. */
public interface IParticleInitializer {
}
