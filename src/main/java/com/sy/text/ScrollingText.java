/*
 * Turns text with inline color tags into word-wrapped lines with one color per character, and
 * draws them either centred or at a fixed spot with scrolling. setText must run before drawing: it
 * strips the tags, builds a flat color list, wraps the plain text, then hands the colors out to
 * the wrapped characters in order. drawAt also advances the scroll state: automatic scrolling
 * after a short pause, a wrap back to the bottom after the end, an end flag, and manual scrolling
 * from two static flags shared by every instance.
 */
package com.sy.text;

import java.util.Vector;

import javax.microedition.b.Graphics;
import javax.microedition.b.Screen;

public final class ScrollingText  extends Screen{
    /**
     * A tag is '<', one digit that picks the palette entry, the colored text, then '>'.
     */
    private static final char[] tagChars = new char[]{'<', '>'};
    private static final char[] newlineChars = new char[]{'\n', 'n'};
    public String[] lines;
    private int[][] colors;
    private int contentHeight;
    private int viewWidth;
    private int viewHeight;
    private int scrollOffset;
    private int pauseTicks;
    private int lineCount;
    private boolean atEnd;
    /**
     * Indexed by the tag digit 0 to 9; entry 0 colors all untagged characters.
     */
    private int[] palette = new int[]{16777215, 16711680, 65280, 16776960, 16711935, 14247168, 9799017, 7961044, 12429019, 9163842};
    private boolean autoScroll = false;
    private int scrollSpeed = 3;
    private int firstLine = 0;
    /**
     * Static, so a held scroll flag moves every instance that calls drawAt until resetScrollFlags
     * clears it.
     */
    private static boolean scrollUpHeld;
    private static boolean scrollDownHeld;


    public static void resetScrollFlags() {
        ScrollingText.scrollDownHeld = false;
        ScrollingText.scrollUpHeld = false;
    }

    public final void setText(String rawText, int wrapWidth) {
        Vector colorInfo = new Vector();
        Vector textSegments = new Vector();
        char[] chars = rawText.toCharArray();
        int pos = 0;

        while (pos < chars.length) {
            // Trace of "a<3bc>d": 'a' gets palette[0]. At '<' the digit 3 selects palette[3], the
            // run "bc" is taken up to the first '>', pos lands on that '>', and the ++pos below
            // skips it. Then 'd' gets palette[0], giving the text "abcd" with colors 0, 3, 3, 0.
            if (chars[pos] == ScrollingText.tagChars[0]) {
                char c = chars[pos + 1];
                int colorIdx = c - '0';
                // A '<' not followed by a digit adds nothing and is dropped.
                if (colorIdx >= 0 && colorIdx <= 9) {
                    String remaining = rawText.substring(pos);
                    String tagContent = remaining.substring(2, remaining.indexOf(ScrollingText.tagChars[1]));
                    pos = pos + 2 + tagContent.length();
                    char[] tagText = tagContent.toCharArray();
                    for (int j = 0; j < tagText.length; ++j) {
                        // Newlines inside a run get no color entry, matching the untagged newline
                        // branch below.
                        if (tagText[j] != ScrollingText.newlineChars[0]) {
                            colorInfo.addElement(new int[]{palette[colorIdx]});
                        }
                    }
                    textSegments.addElement(tagContent);
                }
            } else if (chars[pos] == ScrollingText.newlineChars[0]) {
                textSegments.addElement("\n");
            } else {
                textSegments.addElement("" + chars[pos]);
                colorInfo.addElement(new int[]{palette[0]});
            }
            ++pos;
        }
        String result = "";
        for (int i = 0; i < textSegments.size(); ++i) {
            result += (String) textSegments.elementAt(i);
        }

        // Word-wrap the text into lines
        lines = wrap(result, wrapWidth);

        // Assign per-character colors based on the parsed color info
        colors = new int[lines.length][];
        int colorIndex = 0;
        for (int i = 0; i < lines.length; ++i) {
            char[] lineChars = lines[i].toCharArray();
            colors[i] = new int[lineChars.length];
            for (int j = 0; j < lineChars.length; ++j) {
                // Colors are matched to characters by position alone, so the wrapped lines must
                // hold the same characters in the same order as the parsed text without its
                // newlines.
                int[] colorEntry = (int[]) colorInfo.elementAt(colorIndex);
                colors[i][j] = colorEntry[0];
                ++colorIndex;
            }
        }

        // Compute content height from wrapped lines
        if (lines.length > 0) {
            // One spare line of height is added, so three lines give 4 * lineHeight.
            contentHeight = (lines.length + 1) * lineHeight;
        }
        // When no line was produced and no earlier text set a height, one lineHeight is used.
        if (contentHeight <= 0) {
            contentHeight = lineHeight;
        }
        lineCount = lines.length;
    }

    /**
     * Draws the lines centred horizontally, one color per character,
     * starting at yOffset plus the scroll offset.
     */
    public final void drawLines(Graphics graphics, int yOffset) {
        if (lines != null) {
            for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
                // An exception in one line is swallowed, so the remaining lines are still drawn.
                try {
                    int lineWidth = font.stringWidth(lines[lineIndex]);
                    // Centres the line: a 100 px line on a 240 px screen starts at x = 70.
                    int startX = (screenWidth - lineWidth) / 2;
                    int xAccum = 0;
                    for (int ch = 0; ch < lines[firstLine + lineIndex].length(); ++ch) {
                        char c = lines[firstLine + lineIndex].charAt(ch);
                        if (colors != null) {
                            graphics.setColor(colors[firstLine + lineIndex][ch]);
                        }
                        graphics.drawChar(c, startX + xAccum, lineHeight * lineIndex + yOffset + scrollOffset);
                        xAccum += font.charWidth(c);
                    }
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Draws the text at the given position, one character at a time,
     * and advances the scrolling.
     */
    public final void drawAt(Graphics graphics, int clipX, int clipY) {
        if (viewWidth > 0 && viewHeight > 0) {
            graphics.setClip(clipX, clipY, viewWidth, viewHeight);
        }
        if (this.lines == null) {
            return;
        }
        // The caller's color is restored after the per-character colors.
        int savedColor = graphics.getColor();
        for (int line = 0; line < lineCount; ++line) {
            int xAccum = 0;
            try {
                for (int ch = 0; ch < this.lines[firstLine + line].length(); ++ch) {
                    char c = this.lines[firstLine + line].charAt(ch);
                    if (this.colors != null) {
                        graphics.setColor(this.colors[firstLine + line][ch]);
                    }
                    String charStr = "" + c;
                    int drawY = lineHeight * line + clipY;
                    graphics.drawOutlinedString(charStr, clipX + xAccum, scrollOffset + drawY, 0, graphics.getColor(), 0);
                    xAccum += font.charWidth(c);
                }
            } catch (Exception e) {}
        }
        graphics.setColor(savedColor);
        if (autoScroll) {
            ++pauseTicks;
            // Automatic scrolling waits 10 calls, then moves up by scrollSpeed px per call.
            if (pauseTicks > 10) {
                scrollOffset -= scrollSpeed;
            }
        }
        // Once the text has scrolled more than half a line past its whole height, it restarts just
        // above the bottom of the view and waits again; with contentHeight 200 and lineHeight 20,
        // this happens below -210.
        if (scrollOffset < -(contentHeight + lineHeight / 2)) {
            scrollOffset = viewHeight - lineHeight;
            pauseTicks = 0;
        }
        // atEnd holds while the offset is below -(contentHeight - screenHeight + 50);
        // contentHeight 400 and screenHeight 320 set it below -130.
        if (scrollOffset < -(contentHeight - screenHeight + 50)) {
            atEnd = true;
        } else {
            atEnd = false;
        }
        // Manual scrolling adds scrollSpeed for up and subtracts it for down; up wins when both
        // flags are set.
        if (scrollUpHeld) {
            scrollOffset += scrollSpeed;
        } else if (scrollDownHeld) {
            scrollOffset -= scrollSpeed;
        }
    }

    public final int getLineCount() {
        int count = 0;
        // Returns 0 before setText has run, since lines is still null.
        try {
            count = lines.length;
        } catch (Exception e) {}
        return count;
    }
}
