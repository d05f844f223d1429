// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartStyle holds what the app sets on it, for HIChartView to keep.
package chart;

public class ChartStyle {
    public String fontSize;
    public String fontFamily;
    public String color;

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
