// Stand-in for SignSeekBar (com.zhouyou.view.seekbar): the settings of a SignSeekBar, taken from
// the bar by getConfigBuilder() and given back to it by build().
package com.zhouyou.view.seekbar;

public class SignConfigBuilder {

    private final SignSeekBar bar;
    float min;
    float max;
    float progress;
    int sectionCount;
    int thumbColor;
    int sectionTextColor;
    int sectionTextSize;
    int sectionTextPosition;
    boolean autoAdjustSectionMark;

    SignConfigBuilder(SignSeekBar bar) {
        this.bar = bar;
    }

    public SignConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public SignConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public SignConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public SignConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public SignConfigBuilder thumbColor(int color) {
        this.thumbColor = color;
        return this;
    }

    public SignConfigBuilder sectionTextColor(int color) {
        this.sectionTextColor = color;
        return this;
    }

    // In sp.
    public SignConfigBuilder sectionTextSize(int size) {
        this.sectionTextSize = size;
        return this;
    }

    // 0 draws the section values above the track, any other value below it.
    public SignConfigBuilder sectionTextPosition(int position) {
        // In SignSeekBar, position 0 puts only the end values at the track's sides; this stub has
        // no such mode and draws every section value.
        this.sectionTextPosition = position;
        return this;
    }

    // After a drag the progress snaps to the nearest section mark.
    public SignConfigBuilder autoAdjustSectionMark() {
        this.autoAdjustSectionMark = true;
        return this;
    }

    public void build() {
        bar.config(this);
    }
}
