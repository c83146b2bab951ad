package app.billing;

public interface BillingActions {
    void onStart2(); 
    void onStop();  
    void onError();
    void onRefresh();
     
}
