// Stands in for a Flutter embedding interface the dispatcher is registered under (a marker here).
package wc;

public interface i {
}
