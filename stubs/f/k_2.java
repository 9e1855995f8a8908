// Stands in for the owner object a kind 11 handler holds.
package f;

public class k_2 {
}
