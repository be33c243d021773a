package b.e.a;

public interface Y {
}
