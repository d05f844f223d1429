/*
 * Holds a chart as a title plus named series, each series storing its points as nested lists of
 * Double; the list fields start null and change only through their setters.
 */
package app.feed;

import java.io.Serializable;
import java.util.List;

public class ChartData implements Serializable {

    private String title;

    private List<Series> values = null;

    public static class Series implements Serializable {

        private String name;

        /**
         * Each inner list is one point's numbers; nothing here fixes its length, so readers should
         * check the size before indexing.
         */
        private List<List<Double>> data = null;

        public Series() {
        }

        public List<List<Double>> getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public void setData(List<List<Double>> data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public ChartData() {
    }

    public List<Series> getValues() {
        return values;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValues(List<Series> values) {
        this.values = values;
    }
}
