package com.sy.gfx.anim;

import com.sy.gfx.frame.Frame;
import com.sy.gfx.frame.FramePart;

import java.util.Vector;

import javax.microedition.a.Archive;
import javax.microedition.b.Graphics;

/**
 * A layout read from <archive>/<name>.txt: numbered frames of image parts, one of them current.
 * A part line is "frame <frame> <id> <image> <x> <y> <w> <h>" ('-' for no image, the image in the
 * same archive).
 */
public class Animation {
    protected Frame[] frames;
    protected int index;
    /** How many times the layout has been painted. */
    protected int drawCount;

    /**
     * Reads from the /system.z1 archive.
     */
    public Animation(String name) {
        this(name, Archive.open("/system.z1"));
    }

    public Animation(String name, Archive archive) {
        Vector<Frame> frameList = new Vector<Frame>();
        for (String line : archive.readLines(name + ".txt")) {
            // Lines that do not start with "frame " are skipped: main.z1/skill.txt holds the skill
            // table rows next to the skill bar layout.
            if (!line.startsWith("frame ")) {
                continue;
            }
            // Split on single spaces after the trim, so two spaces between fields give an empty
            // field and parseInt throws.
            String[] fields = line.trim().split(" ");
            int frameIndex = Integer.parseInt(fields[1]);
            // Frame numbers may be sparse or out of order; gaps up to the highest number are
            // filled with empty frames. For example, only "frame 3 ..." lines give four frames, 0
            // to 2 with no parts.
            while (frameList.size() <= frameIndex) {
                frameList.addElement(new Frame());
            }
            frameList.elementAt(frameIndex).parts.addElement(new FramePart(Integer.parseInt(fields[2]),
                    fields[3].equals("-") ? null : archive.getImage(fields[3]), Integer.parseInt(fields[4]),
                    Integer.parseInt(fields[5]), Integer.parseInt(fields[6]), Integer.parseInt(fields[7])));
        }
        this.frames = new Frame[frameList.size()];
        frameList.copyInto(this.frames);
    }

    /** The current frame, null when the index has none. */
    public Frame getFrame() {
        return this.getFrame(this.index);
    }

    /** The frame at the index, null when there is none (a sprite keeps its own frame index). */
    public Frame getFrame(int index) {
        return index >= 0 && index < this.frames.length ? this.frames[index] : null;
    }

    public void paint(Graphics graphics) {
        Frame frame = this.getFrame();
        if (frame != null) {
            frame.paint(graphics);
        }
        // Counted even when the index has no frame, so isShown is true after the first paint call.
        ++this.drawCount;
    }

    public boolean isShown() {
        return this.drawCount > 0;
    }

    public int getFrameCount() {
        return this.frames.length;
    }
}
