// Stand-in for the lljjcoder city picker (com.lljjcoder.citywheel): the settings of CityPickerView.
// The list dialog uses the title, its colours, the line colour, the custom item layout and the
// preselected province/city/district. The wheel settings (cyclic scrolling, confirm button colour)
// are kept but have no part in a list.
package com.lljjcoder.citywheel;

public class CityConfig {

    private final Builder b;

    private CityConfig(Builder builder) {
        this.b = builder;
    }

    public String getTitle() {
        return b.title;
    }

    public String getTitleBackgroundColor() {
        return b.titleBackgroundColor;
    }

    public String getTitleTextColor() {
        return b.titleTextColor;
    }

    public String getLineColor() {
        return b.lineColor;
    }

    public int getCustomItemLayout() {
        return b.customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return b.customItemTextViewId;
    }

    public String getDefaultProvinceName() {
        return b.province;
    }

    public String getDefaultCityName() {
        return b.city;
    }

    public String getDefaultDistrict() {
        return b.district;
    }

    public static class Builder {
        private String title;
        private String titleBackgroundColor;
        private String titleTextColor;
        private String confirmTextColor;
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;
        private String lineColor;
        private int customItemLayout;
        private int customItemTextViewId;
        private String province;
        private String city;
        private String district;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder setLineColor(String color) {
            this.lineColor = color;
            return this;
        }

        public Builder setCustomItemLayout(int layoutId) {
            this.customItemLayout = layoutId;
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            this.customItemTextViewId = textViewId;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
