package kotlin.sequences;

public class a_2 {
}
