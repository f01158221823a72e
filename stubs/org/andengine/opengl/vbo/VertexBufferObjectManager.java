package org.andengine.opengl.vbo;

/**
 * Stand-in for AndEngine's VertexBufferObjectManager: the sprites take it, and this stand-in keeps
 * no vertex buffers.
 */
public class VertexBufferObjectManager {
}
