/*
 * GLSurfaceView with a setRenderer overload that accepts a ParticleRenderer and passes it to the
 * standard setRenderer, which GLSurfaceView allows only once per view.
 */
package com.melratix.snackonscreenprank;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Over_GLSurface extends GLSurfaceView {

	public Over_GLSurface(Context context) {
		super(context);
	}

	public Over_GLSurface(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public void setRenderer(ParticleRenderer renderer) {
		super.setRenderer(renderer);
	}

}
