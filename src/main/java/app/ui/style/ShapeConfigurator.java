/*
 * Concrete configurator built with kind 0 around a SampleOutput target, adding two ByteBuffer2
 * fields plus offset, level and two boolean flags.
 */
package app.ui.style;

import buffer.ByteBuffer2;

import media.MagazineComposables;

import output.SampleOutput;

public final class ShapeConfigurator extends AbstractConfigurator {

    public final ByteBuffer2 primaryBuffer = new ByteBuffer2(MagazineComposables.prefix);
    public final ByteBuffer2 secondaryBuffer = new ByteBuffer2(4);
    public int offset;
    public int level;
    public boolean flipped;
    public boolean enabled;

    public ShapeConfigurator(SampleOutput wrapper) {
        super(wrapper, 0);
    }
}
