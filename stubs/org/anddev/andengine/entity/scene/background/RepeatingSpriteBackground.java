/* Stand-in for the AndEngine GLES1 API (no registry serves it): written from this project's callers, nothing drawn. */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;

/** The image tiled over the camera's width and height behind the scene, in a texture of its own that it loads. */
public class RepeatingSpriteBackground {
	private final float mWidth;
	private final float mHeight;
	private final Texture mTexture;

	public RepeatingSpriteBackground(final float pCameraWidth, final float pCameraHeight, final TextureManager pTextureManager, final AssetTextureSource pTextureSource) {
		this.mWidth = pCameraWidth;
		this.mHeight = pCameraHeight;
		this.mTexture = new Texture(pTextureSource.getWidth(), pTextureSource.getHeight(), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mTexture.addTextureSource(pTextureSource, 0, 0);
		pTextureManager.loadTexture(this.mTexture);
	}

	public AssetTextureSource getTextureSource() {
		return this.mTexture.getTextureSource(0, 0);
	}

	public Texture getTexture() {
		return this.mTexture;
	}
}
