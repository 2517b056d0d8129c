/* Stand-in for the AndEngine GLES1 API (no registry serves it): written from this project's callers, nothing drawn. */
package org.anddev.andengine.opengl.texture;

import java.util.HashMap;

import org.anddev.andengine.opengl.texture.source.AssetTextureSource;

/** Holds which image source stands at each place in it. */
public class Texture {
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;
	private final HashMap<String, AssetTextureSource> mTextureSources = new HashMap<String, AssetTextureSource>();

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	/** Puts the source at pTexturePositionX, pTexturePositionY, in place of what stood there. */
	public void addTextureSource(final AssetTextureSource pTextureSource, final int pTexturePositionX, final int pTexturePositionY) {
		this.mTextureSources.put(pTexturePositionX + "," + pTexturePositionY, pTextureSource);
	}

	public AssetTextureSource getTextureSource(final int pTexturePositionX, final int pTexturePositionY) {
		return this.mTextureSources.get(pTexturePositionX + "," + pTexturePositionY);
	}
}
