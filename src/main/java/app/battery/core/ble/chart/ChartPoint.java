package app.battery.core.ble.chart;

/**
 * One point of a history chart: the reading's date and its value.
 */
public class ChartPoint {
    private final String date;
    private final double value;

    /**
     * Immutable; the date is kept as text and shown on the chart as is.
     */
    public ChartPoint(String date, double value) {
        this.date = date;
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public double getValue() {
        return value;
    }
}
