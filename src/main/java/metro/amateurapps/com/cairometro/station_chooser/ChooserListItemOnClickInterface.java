/*
 * Receives the station a user picks in the chooser lists.
 */
package metro.amateurapps.com.cairometro.station_chooser;

import metro.amateurapps.com.cairometro.model.Station;

public interface ChooserListItemOnClickInterface {
  void onChooserListItemClick(Station station);
}
