/*
 * Pairs a location name with an id. For name Depot and id 3, toString gives LocationItem{name =
 * 'Depot',id = '3'}.
 */
package app.feed;

public class LocationItem {
    public String name;
    public int id;


    @Override
    public String toString()
    {
        return "LocationItem{" +
                "name = '" + name + '\'' +
                ",id = '" + id + '\'' +
                "}";
    }
}
