package listitem;

/** A row of the weather list: a day header or an hour. */
public interface ListItem {
}
