package input;

/** Input handed to a parser. */
public class InputData {
}
