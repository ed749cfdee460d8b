// Stand-in for a ConcurrentHashMap bin node (only stored into a slot).
package j$.util.concurrent;

public class l {
}
