// Stand-in for datatransport's backend that events are sent through.
package backends;

public interface TransportBackend {
}
