package unnamed;

public final class EmailResponse {
    public String email;
    public boolean emailValidated;
}
