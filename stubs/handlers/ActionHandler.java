// Stand-in for the Bonsoir plugin's event-channel StreamHandler, merged by the shrinker into the kind-switched handlers.ActionHandler (kind 21 is the only kind).
package handlers;

import app.nsd.BonsoirService;

public final class ActionHandler implements k.StreamHandler {
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onListen(Object arguments, u5.g events) {
        switch (kind) {
            case 21:
                ((BonsoirService) target).listener = events;
                return;
        }
    }

    @Override
    public void onCancel(Object arguments) {
        switch (kind) {
            case 21:
                BonsoirService service = (BonsoirService) target;
                service.listener = null;
                BonsoirService.stopRegistered(service);
                return;
        }
    }
}
