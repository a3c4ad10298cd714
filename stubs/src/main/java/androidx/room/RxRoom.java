// Stand-in for androidx.room.RxRoom (TODO)
package androidx.room;

public class RxRoom {
}
