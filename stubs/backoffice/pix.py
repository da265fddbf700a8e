"""Back-office stand-in, Pix area: serves the PSP client certificate (.pfx) the app downloads during sync.

The back office keeps the certificate uploaded for the Pix configuration; here those files are the
test certificates of the PSP stand-in in stubs/pix/ (cliente.pfx is the one its CA signed).
"""
import os

from server import route, Refused

CERTIFICADOS = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'pix')


@route('certificado')
def certificado(form, request):
    nome = form.get('nomearquivo', '')
    caminho = os.path.join(CERTIFICADOS, os.path.basename(nome))
    if not nome.endswith('.pfx') or not os.path.isfile(caminho):
        raise Refused('Certificado não encontrado: ' + nome, 404)
    with open(caminho, 'rb') as f:
        return f.read()
