// Stands in for androidx's Consumer.
package n1;

public interface a_2 {
    void accept(Object value);
}
